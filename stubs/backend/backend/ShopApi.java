/*
 * Stand-in for the merchant backend: album, staff and salesmen, certificates, push settings, feedback, company page.
 */
package backend;

class ShopApi {

    static void register(MerchantServer server) {
    }
}
