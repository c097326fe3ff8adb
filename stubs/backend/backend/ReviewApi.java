/*
 * Stand-in for the merchant backend: reviews: lists, counts, replies, reports.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class ReviewApi {

    /** The filters by type: "0" unreplied, "1" medium and bad, "2" good, "3" all. */
    static final List<Predicate<Store.Row>> FILTERS = Arrays.asList(
            r -> r.get("reply") == null, r -> r.n("score") <= 3, r -> r.n("score") >= 4, r -> true);

    static void register(MerchantServer server) {
        final Store store = server.store;

        server.on("evaluationManagement", req -> {
            int type = req.num("type", -1);
            if (type < 0 || type > 3) {
                return fail("评价类型有误");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Row r : Store.page(reviews(store, req.p("shopId"), FILTERS.get(type)), req)) {
                List<Map<String, Object>> images = new ArrayList<>();
                for (Object image : (List<?>) r.get("image")) {
                    images.add(Collections.singletonMap("url", req.abs(String.valueOf(((Map<?, ?>) image).get("url")))));
                }
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"_id", "name", "nickName", "createTime", "score", "commentContent"}) {
                    item.put(key, r.get(key));
                }
                item.put("headImage", req.abs(r.s("headImage")));
                item.put("image", images);
                item.put("commentResponses", r.get("reply") == null ? null
                        : Collections.singletonList(Collections.singletonMap("content", r.s("reply"))));
                list.add(item);
            }
            return ok(list);
        });

        server.on("evaluationManagementSize", req -> {
            Map<String, Object> info = new LinkedHashMap<>();
            String[] keys = {"noresponse", "bad", "good", "all"};
            for (int i = 0; i < 4; i++) {
                info.put(keys[i], reviews(store, req.p("shopId"), FILTERS.get(i)).size());
            }
            return ok(info);
        });

        server.on("commentSaveresponse", req -> {
            Store.Row review = review(store, req.p("_id"), req.p("shopId"));
            if (review == null) {
                return fail("该评价不存在");
            }
            if (req.p("responseContent") == null) {
                return fail("回复内容不可为空！");
            }
            review.put("reply", req.p("responseContent"));
            return done("回复成功");
        });

        server.on("commentReport", req -> {
            Store.Row review = review(store, req.p("commentId"), req.p("shopId"));
            if (review == null) {
                return fail("该评价不存在");
            }
            if (req.p("commentComplain") == null) {
                return fail("举报理由不可为空！");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("reason", req.p("commentComplain"));
            report.put("time", Store.now());
            ((List<Map<String, Object>>) review.get("reports")).add(report);
            return done("举报成功，我们会尽快处理");
        });

        server.on("deleteresponse", req -> {
            Store.Row review = store.find("reviews", "_id", req.p("id"));
            if (review == null || review.get("reply") == null) {
                return fail("该评价暂无回复");
            }
            review.put("reply", null);
            return done("删除成功");
        });
    }

    /** The shop's reviews that pass the filter, newest first. */
    static List<Store.Row> reviews(Store store, String shopId, Predicate<Store.Row> filter) {
        List<Store.Row> found = new ArrayList<>();
        for (Store.Row r : store.where("reviews", "shopId", shopId)) {
            if (filter.test(r)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
        return found;
    }

    /** A review of this shop, or null. */
    static Store.Row review(Store store, String id, String shopId) {
        Store.Row review = store.find("reviews", "_id", id);
        return review != null && review.s("shopId").equals(shopId) ? review : null;
    }
}
