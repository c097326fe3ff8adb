/*
 * Stand-in for the merchant backend: the merchant's coupon activities: lists, detail, bills, creation, stopping.
 */
package backend;

class PromotionApi {

    static void register(MerchantServer server) {
    }
}
