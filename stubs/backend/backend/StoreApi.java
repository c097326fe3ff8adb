/*
 * Stand-in for the merchant backend: store information: profile, cover, name, category, phone, location, hours, status, labels, history.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class StoreApi {

    static final List<String> DAYS = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");

    static void register(MerchantServer server) {
        final Store store = server.store;

        server.on("merchantsInfo", req -> {
            Store.Row m = shop(store, req);
            String[] cate = m.s("cateId") == null ? new String[0] : m.s("cateId").split(",");
            StringBuilder cateName = new StringBuilder();
            for (String id : cate) {
                Store.Row c = store.find("categories", "id", id);
                cateName.append(c == null ? "" : (cateName.length() > 0 ? "/" : "") + c.s("name"));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("icon", req.abs(m.s("icon")));
            info.put("name", m.s("storeName"));
            info.put("circleName", m.s("circleName"));
            info.put("cate", row("id", cate.length > 0 ? cate[0] : null, "name", cateName.length() > 0 ? cateName.toString() : null));
            info.put("phone", m.s("phone"));
            info.put("address", m.s("address"));
            for (Store.Row h : store.where("businessHours", "merchantId", m.s("merchantId"))) {
                if (h.n("isUse") == 1) {
                    info.put("beginDay", h.s("beginDay"));
                    info.put("endDay", h.s("endDay"));
                }
            }
            info.put("state", m.n("state"));
            info.put("label", m.s("labels"));
            return ok(info);
        });

        server.on("cover", req -> {
            byte[] img = req.files.get("img");
            if (img == null || img.length == 0) {
                return fail("请选择图片");
            }
            String name = "cover" + store.newId() + ".jpg";
            store.files.put(name, img);
            shop(store, req).put("icon", "/files/" + name);
            return done("上传成功");
        });

        server.on("businessStoreName", req -> change(store, req, "1", "storeName", req.p("name"), "门店名称不可为空", "门店名称已保存"));

        server.on("merchantsPhone", req -> change(store, req, "2", "phone", req.p("phone"), "联系方式不可为空", "联系方式已保存"));

        server.on("allCateTop", req -> ok(copies(store.where("categories", "pid", "0"), "id", "name")));

        server.on("allCateSecondary", req -> ok(copies(store.where("categories", "pid", req.p("id")), "id", "name")));

        server.on("merchantsCate", req -> {
            String[] ids = (req.p("id") == null ? "" : req.p("id")).split(",", -1);
            String parent = "0";
            for (String id : ids) {
                Store.Row c = store.find("categories", "id", id);
                if (id.isEmpty() && !parent.equals("0")) {
                    break;
                }
                if (c == null || !c.s("pid").equals(parent)) {
                    return fail(parent.equals("0") ? "请选择分类" : "所选分类不匹配");
                }
                parent = id;
            }
            return change(store, req, "4", "cateId", req.p("id"), "请选择分类", "分类已保存");
        });

        server.on("cityLocation", req -> {
            Store.Row circle = nearest(store.table("circles"), req);
            return circle == null ? fail("附近暂无商圈") : ok(row("id", circle.s("id"), "name", circle.s("name")));
        });

        server.on("address", req -> {
            Store.Row circle = store.find("circles", "id", req.p("businessCircle"));
            if (req.p("detail") == null) {
                return fail("地址不可为空！");
            }
            if (circle == null) {
                return fail("商圈不可为空！");
            }
            if (req.p("latitude") == null || req.p("longitude") == null) {
                return fail("请先定位门店位置");
            }
            Store.Row m = shop(store, req);
            m.put("lat", Double.parseDouble(req.p("latitude")));
            m.put("lng", Double.parseDouble(req.p("longitude")));
            m.put("circleId", circle.s("id"));
            m.put("circleName", circle.s("name"));
            return change(store, req, "3", "address", req.p("detail"), "地址不可为空！", "地理位置已保存");
        });

        server.on("businessCircleList", req -> {
            String key = req.p("adcode") != null ? "adcode" : req.p("citycode") != null ? "citycode" : null;
            return ok(copies(key == null ? store.table("circles") : store.where("circles", key, req.p(key)), "id", "name"));
        });

        server.on("provinceClub", req -> ok(copies(store.table("provinces"), "id", "name", "lat", "lng", "adcode")));

        server.on("cityClub", req -> ok(copies(store.where("cities", "pid", req.p("pid")), "id", "pid", "name", "lat", "lng", "adcode")));

        server.on("businessTime", req -> ok(copies(store.where("businessHours", "merchantId", shop(store, req).s("merchantId")),
                "id", "beginDay", "endDay", "openTime", "closeTime", "isUse")));

        server.on("businessTimeAdd", req -> {
            Store.Row h = new Store.Row();
            h.putAll(row("id", "h" + store.newId(), "merchantId", shop(store, req).s("merchantId"), "isUse", 0L));
            String refused = hours(h, req);
            if (refused != null) {
                return fail(refused);
            }
            store.table("businessHours").add(h);
            return done("营业时间已添加");
        });

        server.on("businessTimeEdit", req -> {
            Store.Row h = store.find("businessHours", "id", req.p("id"));
            String refused = h == null ? "营业时间不存在" : hours(h, req);
            return refused == null ? done("营业时间已修改") : fail(refused);
        });

        server.on("businessTimeDel", req -> {
            Store.Row h = store.find("businessHours", "id", req.p("id"));
            if (h == null) {
                return fail("营业时间不存在");
            }
            if (h.n("isUse") == 1) {
                return fail("使用中的营业时间不可删除");
            }
            store.table("businessHours").remove(h);
            return done("营业时间已删除");
        });

        server.on("businessTimeUse", req -> {
            List<Store.Row> rows = store.where("businessHours", "merchantId", shop(store, req).s("merchantId"));
            Store.Row h = store.find("businessHours", "id", req.p("id"));
            if (!rows.contains(h)) {
                return fail("营业时间不存在");
            }
            for (Store.Row r : rows) {
                r.put("isUse", r == h ? 1L : 0L);
            }
            return done("营业时间已生效");
        });

        server.on("merchantsBusinessState", req -> {
            Store.Row m = shop(store, req);
            int state = req.num("state", 0);
            if (state < 1 || state > 4) {
                return fail("请选择营业状态");
            }
            if (state == 1 && m.s("storeName") == null) {
                return fail("商家名称未设置,禁止设置营业中");
            }
            m.put("state", (long) state);
            return done("营业状态已修改");
        });

        server.on("merchantsAllLabel", req -> {
            List<String> chosen = labels(shop(store, req).s("labels"));
            List<Object> groups = new ArrayList<>();
            for (Store.Row g : store.table("labelGroups")) {
                List<Object> items = new ArrayList<>();
                for (Store.Row l : store.where("labels", "groupId", g.s("id"))) {
                    items.add(row("id", l.s("id"), "content", l.s("content"), "select", chosen.contains(l.s("id")) ? 1 : 0));
                }
                groups.add(row("content", g.s("content"), "max", g.n("max"), "merchantLabelList", items));
            }
            return ok(groups);
        });

        server.on("label", req -> {
            List<String> ids = labels(req.p("labels"));
            for (Store.Row g : store.table("labelGroups")) {
                int count = 0;
                for (String id : ids) {
                    Store.Row l = store.find("labels", "id", id);
                    if (l == null) {
                        return fail("标签不存在");
                    }
                    count += l.s("groupId").equals(g.s("id")) ? 1 : 0;
                }
                if (count > g.n("max")) {
                    return fail(g.s("content") + "最多可选" + g.n("max") + "个");
                }
            }
            shop(store, req).put("labels", ids.isEmpty() ? null : String.join(",", ids));
            return done("标签已保存");
        });

        server.on("merchantsChangeHistory", req -> {
            List<Object> list = new ArrayList<>();
            String merchantId = shop(store, req).s("merchantId");
            for (Store.Row c : Store.page(store.where("changeHistory", "merchantId", merchantId), req)) {
                list.add(row("type", c.s("type"), "state", c.s("state"), "formatTime", c.s("time")));
            }
            return ok(row("list", list));
        });
    }

    /** The merchant the request names. */
    static Store.Row shop(Store store, MerchantServer.Req req) {
        return store.merchantOf(req.p("merchantId"));
    }

    /** Sets a field of the merchant's row to a non-empty value and records the change (history type). */
    static Map<String, Object> change(Store store, MerchantServer.Req req, String type, String field, String value,
                                      String empty, String saved) {
        if (value == null || value.trim().isEmpty()) {
            return fail(empty);
        }
        Store.Row m = shop(store, req);
        m.put(field, value.trim());
        Store.Row history = new Store.Row();
        history.putAll(row("merchantId", m.s("merchantId"), "type", type, "state", "1", "time", Store.now()));
        store.table("changeHistory").add(0, history);
        return done(saved);
    }

    /** Fills an hours row from the request's days and times; the refusal text when one is missing or malformed. */
    static String hours(Store.Row h, MerchantServer.Req req) {
        if (!DAYS.contains(req.p("weekStart")) || !DAYS.contains(req.p("weekEnd"))) {
            return "请选择每周营业日！";
        }
        for (String t : new String[]{req.p("timeStart"), req.p("timeEnd")}) {
            if (t == null || !t.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                return "请选择营业时间！";
            }
        }
        h.putAll(row("beginDay", req.p("weekStart"), "endDay", req.p("weekEnd"), "openTime", req.p("timeStart"), "closeTime", req.p("timeEnd")));
        return null;
    }

    /** The circle nearest to the request's lat/lng within 30 km, or null. */
    static Store.Row nearest(List<Store.Row> circles, MerchantServer.Req req) {
        Store.Row best = null;
        double bestKm = 30;
        try {
            double lat = Double.parseDouble(req.p("lat")), lng = Double.parseDouble(req.p("lng"));
            for (Store.Row c : circles) {
                double km = Math.hypot((c.d("lat") - lat) * 111.0, (c.d("lng") - lng) * 111.0 * Math.cos(Math.toRadians(lat)));
                if (km < bestKm) {
                    best = c;
                    bestKm = km;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return best;
    }

    static List<String> labels(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : (text == null ? "" : text).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static List<Object> copies(List<Store.Row> rows, String... keys) {
        List<Object> list = new ArrayList<>();
        for (Store.Row r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (String key : keys) {
                copy.put(key, r.get(key));
            }
            list.add(copy);
        }
        return list;
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
