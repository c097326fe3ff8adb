/*
 * Stand-in for the merchant backend: the home tab: figures, banners, version, service numbers, coupon look-up and verification, verification history.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.MerchantServer.ok;

class HomeApi {

    static void register(MerchantServer server) {
        final Store store = server.store;

        server.on("service", req -> {
            Store.Row numbers = store.table("service").get(0);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("phone", numbers.s("phone"));
            info.put("mobile", numbers.s("mobile"));
            return ok(info);
        });
    }
}
