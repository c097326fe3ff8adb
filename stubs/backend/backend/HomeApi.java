/*
 * Stand-in for the merchant backend: the home tab: figures, banners, version, service numbers,
 * coupon look-up and verification, verification history.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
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

        server.on("onlineMian", req -> {
            Store.Row merchant = store.merchant(req.p("merchantId"));
            LocalDate[] period = Store.period(req.p("type"));
            double realIncome = 0;
            double income = 0;
            long couNum = 0;
            for (Store.Row v : store.where("verifications", "merchantId", req.p("merchantId"))) {
                if (Store.within(v.s("time"), period[0], period[1])) {
                    realIncome += v.d("settle");
                    income += v.d("money");
                    couNum += v.n("num");
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", merchant == null ? null : merchant.s("storeName"));
            info.put("realIncome", Store.money(realIncome));
            info.put("income", Store.money(income));
            info.put("couNum", couNum);
            return ok(info);
        });

        server.on("getbanner", req -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Store.Row banner : store.table("banners")) {
                Map<String, Object> item = new LinkedHashMap<>(banner);
                item.put("image", req.abs(banner.s("image")));
                item.put("url", req.abs(banner.s("url")));
                banners.add(item);
            }
            return ok(banners);
        });

        server.on("getVersion", req -> {
            Store.Row latest = store.find("versions", "deviceType", req.p("deviceType"));
            if (latest == null) {
                return fail("未知设备类型");
            }
            String status = older(req.p("version"), latest.s("minimum")) ? "2"
                    : older(req.p("version"), latest.s("version")) ? "1" : "0";
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("status", status);
            info.put("version", status.equals("0") ? req.p("version") : latest.s("version"));
            info.put("content", latest.s("content"));
            info.put("url", status.equals("0") ? "" : req.abs(latest.s("url")));
            return ok(info);
        });

        server.on("getCoupon", req -> {
            Store.Row order = store.find("orders", "couponCode", req.p("couponCode"));
            if (order == null || !order.s("merchantId").equals(req.p("shopId"))) {
                return fail("优惠劵码不存在，请核对后重试");
            }
            if (order.n("used") >= order.n("count")) {
                return fail("该优惠劵已使用");
            }
            Store.Row activity = store.find("activities", "id", order.s("activityId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("couponName", activity.s("name"));
            info.put("couponNumber", order.n("count") - order.n("used"));
            info.put("description", activity.s("content"));
            info.put("orderId", order.s("orderId"));
            return ok(info);
        });

        server.on("checkCoupon", req -> {
            Store.Row order = store.find("orders", "orderId", req.p("orderId"));
            if (order == null || !order.s("merchantId").equals(req.p("shopId"))) {
                return fail("订单不存在");
            }
            long num = req.num("couponNumber", 0);
            long left = order.n("count") - order.n("used");
            if (left <= 0) {
                return fail("该优惠劵已使用");
            }
            if (num < 1 || num > left) {
                return fail("核销数量须在1到" + left + "之间");
            }
            Store.Row activity = store.find("activities", "id", order.s("activityId"));
            order.put("used", order.n("used") + num);
            Store.Row v = new Store.Row();
            v.put("id", store.newId());
            v.put("merchantId", order.s("merchantId"));
            v.put("activityId", order.s("activityId"));
            v.put("orderId", order.s("orderId"));
            v.put("couponCode", order.s("couponCode"));
            v.put("num", num);
            v.put("money", Store.money(num * activity.d("buyMoney")));
            v.put("settle", Store.money(num * activity.d("feedbackMoney")));
            v.put("userName", order.s("userName"));
            v.put("time", Store.now());
            v.put("settled", false);
            v.put("settlementTime", null);
            store.table("verifications").add(v);
            return done("核销成功");
        });

        server.on("verifyHistoryList", req -> {
            String merchantId = req.p("merchantId");
            List<Map<String, Object>> records = records(store, req, merchantId, null);
            long onSale = 0;
            for (Store.Row activity : store.where("activities", "merchantId", merchantId)) {
                onSale += activity.n("status") == 1 ? 1 : 0;
            }
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("total", records.size());
            history.put("list", Store.page(records, req));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("coupontotal", onSale);
            info.put("couponHistory", history);
            return ok(info);
        });

        server.on("verifyHistoryAddList", req -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", Store.page(records(store, req, req.p("merchantId"), req.p("activityId")), req));
            return ok(info);
        });

        server.on("activityAddList", req -> {
            LocalDate from = Store.day(req.p("startTime"));
            LocalDate to = Store.day(req.p("endTime"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Row a : store.where("activities", "merchantId", req.p("merchantId"))) {
                boolean overlaps = (to == null || !Store.day(a.s("openTime")).isAfter(to))
                        && (from == null || !Store.day(a.s("endTime")).isBefore(from));
                if (a.n("status") == 1 && overlaps) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", a.s("id"));
                    item.put("name", a.s("name"));
                    item.put("buyMoney", a.d("buyMoney"));
                    item.put("endTime", a.s("endTime"));
                    item.put("totalNum", a.n("totalNum"));
                    item.put("leaveNum", a.n("leaveNum"));
                    list.add(item);
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", Store.page(list, req));
            return ok(info);
        });
    }

    /** The merchant's verifications, newest first, within the request's dates, of one activity or all. */
    private static List<Map<String, Object>> records(Store store, MerchantServer.Req req, String merchantId, String activityId) {
        LocalDate from = Store.day(req.p("startTime"));
        LocalDate to = Store.day(req.p("endTime"));
        Store.Row merchant = store.merchant(merchantId);
        Map<?, ?> certificate = merchant == null ? null : (Map<?, ?>) merchant.get("certificate");
        List<Map<String, Object>> records = new ArrayList<>();
        for (Store.Row v : store.where("verifications", "merchantId", merchantId)) {
            if (Store.within(v.s("time"), from, to) && (activityId == null || activityId.equals(v.s("activityId")))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("couponCode", v.s("couponCode"));
                item.put("createTTime", v.s("time"));
                item.put("userName", v.s("userName"));
                item.put("storeName", merchant.s("storeName") == null ? "" : merchant.s("storeName"));
                item.put("money", String.valueOf(v.d("money")));
                item.put("registerNo", certificate == null ? "" : String.valueOf(certificate.get("registerNo")));
                records.add(item);
            }
        }
        records.sort((a, b) -> String.valueOf(b.get("createTTime")).compareTo(String.valueOf(a.get("createTTime"))));
        return records;
    }

    /** True when version a is before version b (dotted numbers); a missing version is before all. */
    private static boolean older(String a, String b) {
        if (a == null) {
            return true;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }
}
