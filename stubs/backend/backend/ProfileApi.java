/*
 * Stand-in for the merchant backend: business analysis, messages, the account (password, phone, avatar, contract).
 */
package backend;

class ProfileApi {

    static void register(MerchantServer server) {
    }
}
