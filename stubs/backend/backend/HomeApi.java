/*
 * Stand-in for the merchant backend: the home tab: figures, banners, version, service numbers, coupon look-up and verification, verification history.
 */
package backend;

class HomeApi {

    static void register(MerchantServer server) {
    }
}
