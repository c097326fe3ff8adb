/*
 * Stand-in for the merchant backend: finance: settlement, balance flow, bank card, withdrawal password, withdrawal.
 */
package backend;

class FinanceApi {

    static void register(MerchantServer server) {
    }
}
