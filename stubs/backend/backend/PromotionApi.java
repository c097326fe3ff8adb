/*
 * Stand-in for the merchant backend: the merchant's coupon activities: lists, detail, bills, creation, stopping.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class PromotionApi {

    static void register(MerchantServer server) {
        final Store store = server.store;

        server.on("findmerchantpromotions", req -> {
            int status = req.num("status", -1);
            List<Store.Row> found = new ArrayList<>();
            for (Store.Row a : store.where("activities", "merchantId", req.p("merchantId"))) {
                if (status == -1 || a.n("status") == status) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Row a : Store.page(found, req)) {
                Map<String, Object> item = coupon(a);
                item.put("id", a.s("id"));
                list.add(item);
            }
            return ok(one("list", list));
        });

        server.on("findmerchantpromotionsDetail", req -> {
            Store.Row activity = store.find("activities", "id", req.p("couponId"));
            if (activity == null) {
                return fail("活动不存在");
            }
            Map<LocalDate, List<Store.Row>> days = new TreeMap<>(java.util.Collections.reverseOrder());
            for (Store.Row v : store.where("verifications", "activityId", activity.s("id"))) {
                days.computeIfAbsent(Store.day(v.s("time")), k -> new ArrayList<>()).add(v);
            }
            List<Map<String, Object>> record = new ArrayList<>();
            for (Map.Entry<LocalDate, List<Store.Row>> day : days.entrySet()) {
                double money = 0;
                for (Store.Row v : day.getValue()) {
                    money += v.d("settle");
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("times", day.getKey().getMonthValue() + "月" + day.getKey().getDayOfMonth() + "日核销账单");
                item.put("total", day.getValue().size());
                item.put("money", Store.money(money));
                item.put("years", day.getKey().toString());
                item.put("id", activity.s("id"));
                record.add(item);
            }
            Map<String, Object> info = one("coupon", coupon(activity));
            info.put("record", record);
            return ok(info);
        });

        server.on("findmerchantpromotionsBillDetail", req -> {
            if (store.find("activities", "id", req.p("couponId")) == null) {
                return fail("活动不存在");
            }
            LocalDate day = Store.day(req.p("day"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Row v : store.where("verifications", "activityId", req.p("couponId"))) {
                if (day != null && Store.within(v.s("time"), day, day)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", v.s("userName"));
                    item.put("feadback_money", v.d("settle"));
                    item.put("createTime", v.s("time"));
                    item.put("settlementTime", v.get("settlementTime") == null ? "" : v.s("settlementTime"));
                    item.put("destroy_num", v.n("num"));
                    item.put("check_id", v.s("couponCode"));
                    list.add(item);
                }
            }
            list.sort((a, b) -> a.get("createTime").toString().compareTo(b.get("createTime").toString()));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).put("rank", i + 1);
            }
            return ok(one("list", Store.page(list, req)));
        });

        server.on("findmerchantpromotionsStart", req -> {
            LocalDate open = Store.day(req.p("openTime"));
            LocalDate end = Store.day(req.p("endTime"));
            if (req.p("merchantId") == null) {
                return fail("登录信息无效，请重新登录！");
            }
            if (req.num("totalNum", 0) <= 0 || req.num("oneUse", 0) <= 0) {
                return fail("优惠劵总张数和可叠加张数须为正整数");
            }
            double money;
            try {
                money = Double.parseDouble(String.valueOf(req.p("feedbackMoney")));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) {
                return fail("商家成本须大于0");
            }
            if (open == null || end == null || end.isBefore(open)) {
                return fail("活动结束时间不能早于开始时间");
            }
            Store.Row activity = new Store.Row();
            activity.put("id", store.newId());
            activity.put("merchantId", req.p("merchantId"));
            activity.put("name", req.p("feedbackMoney") + "元" + (req.p("content") == null ? "优惠劵" : req.p("content")));
            activity.put("content", req.p("content"));
            activity.put("buyMoney", null);
            activity.put("feedbackMoney", Store.money(money));
            activity.put("totalNum", (long) req.num("totalNum", 0));
            activity.put("leaveNum", (long) req.num("totalNum", 0));
            activity.put("oneUse", (long) req.num("oneUse", 0));
            activity.put("isUniversal", "1".equals(req.p("isUniversal")) ? "1" : "0");
            activity.put("openTime", open.toString());
            activity.put("endTime", end.toString());
            activity.put("status", 0L);
            activity.put("stopReason", null);
            activity.put("createTime", Store.now());
            store.table("activities").add(activity);
            return done("活动已提交，请等待审核");
        });

        server.on("findmerchantpromotionsStopcoupon", req -> {
            Store.Row activity = store.find("activities", "id", req.p("couponId"));
            if (activity == null) {
                return fail("活动不存在");
            }
            if (req.p("content") == null) {
                return fail("请填写理由！");
            }
            if (activity.n("status") >= 2) {
                return fail(activity.n("status") == 2 ? "活动已结束，无需终止" : "已申请终止，请等待审核");
            }
            activity.put("status", 3L);
            activity.put("stopReason", req.p("content"));
            return done("已申请终止活动，请等待审核");
        });
    }

    /** The fields of an activity that the list and the detail show. */
    static Map<String, Object> coupon(Store.Row a) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", a.s("name"));
        item.put("status", a.n("status"));
        item.put("feedback_money", a.d("feedbackMoney"));
        item.put("total_num", a.n("totalNum"));
        item.put("leave_num", a.n("leaveNum"));
        return item;
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
