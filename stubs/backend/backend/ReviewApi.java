/*
 * Stand-in for the merchant backend: reviews: lists, counts, replies, reports.
 */
package backend;

class ReviewApi {

    static void register(MerchantServer server) {
    }
}
