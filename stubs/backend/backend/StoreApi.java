/*
 * Stand-in for the merchant backend: store information: profile, cover, name, category, phone, location, hours, status, labels, history.
 */
package backend;

class StoreApi {

    static void register(MerchantServer server) {
    }
}
