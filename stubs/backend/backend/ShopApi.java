/*
 * Stand-in for the merchant backend: album, staff and salesmen, certificates, push settings, feedback, company page.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class ShopApi {

    /** The certificate's text fields, kept as the upload sends them. */
    private static final String[] CERTIFICATE = {"registerNo", "licenseName", "placeBusiness", "boss", "beginTime", "endTime", "licenseType"};

    static void register(MerchantServer server) {
        final Store store = server.store;
        // The company page is served with the app's other pages.
        store.table("pages").addAll(store.table("shopPages"));

        // Album: the shop's photos; type "0" is the cover.
        server.on("viewAlbum", req -> ok(items(photos(store, req), req, "id", "url", "type")));

        server.on("viewAlbumSet", req -> {
            List<Store.Row> photos = photos(store, req);
            Store.Row cover = pick(photos, "id", req.p("id"));
            if (cover == null) {
                return fail("图片不存在");
            }
            for (Store.Row photo : photos) {
                photo.put("type", photo == cover ? "0" : "1");
            }
            return done("设置成功");
        });

        server.on("delectphoto", req -> {
            Store.Row photo = pick(photos(store, req), "id", req.p("id"));
            if (photo == null) {
                return fail("图片不存在");
            }
            store.table("photos").remove(photo);
            return done("删除成功");
        });

        server.on("upload", req -> {
            for (byte[] image : req.files.values()) {
                Store.Row photo = new Store.Row();
                photo.put("id", store.newId());
                photo.put("shopId", shopOf(store, req.p("shopId")));
                photo.put("url", keep(store, "photo", image));
                photo.put("type", "1");
                store.table("photos").add(photo);
            }
            return done("上传成功");
        });

        // Sub-accounts: the merchant's clerks (users of type 2).
        server.on("employeesList", req -> ok(items(clerks(store, req.p("userId")), req, "id=userId", "name", "phone", "icon")));

        server.on("employeesAdd", req -> {
            String phone = req.p("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (store.find("users", "phone", phone) != null) {
                return fail("该手机号已注册");
            }
            Store.Row user = new Store.Row();
            user.put("userId", "u" + store.newId());
            user.put("merchantId", shopOf(store, req.p("userId")));
            user.put("phone", phone);
            user.put("password", req.p("password"));
            user.put("type", 2L);
            user.put("name", req.p("name"));
            user.put("icon", null);
            store.table("users").add(user);
            return done("添加成功");
        });

        server.on("employeesRemove", req -> {
            Store.Row user = pick(clerks(store, req.p("merchantId")), "userId", req.p("id"));
            if (user == null) {
                return fail("子账号不存在");
            }
            store.table("users").remove(user);
            return done("删除成功");
        });

        // Salesmen: the platform's staff who look after the merchant; the id may be the merchant's or a user's.
        server.on("salesmanList", req -> ok(items(salesmen(store, req), req, "id", "name", "job", "mobile", "image")));

        server.on("merchantsComplaint", req -> {
            String reason = req.p("reason");
            if (pick(salesmen(store, req), "id", req.p("salesmanId")) == null) {
                return fail("业务员不存在");
            }
            if (reason == null || reason.trim().isEmpty()) {
                return fail("请填写投诉原因");
            }
            Store.Row complaint = new Store.Row();
            complaint.put("id", store.newId());
            complaint.put("merchantId", shopOf(store, req.p("merchantId")));
            complaint.put("salesmanId", req.p("salesmanId"));
            complaint.put("reason", reason);
            complaint.put("time", Store.now());
            store.table("complaints").add(complaint);
            return done("投诉已提交");
        });

        // Certificates: the merchant row's certificate object.
        server.on("certificateInfo", req -> {
            Store.Row merchant = store.merchantOf(req.p("merchantId"));
            Map<?, ?> certificate = merchant.get("certificate") == null ? new LinkedHashMap<>() : (Map<?, ?>) merchant.get("certificate");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("auditStatus", certificate.get("auditStatus"));
            info.put("merchantName", merchant.s("storeName"));
            info.put("merchantAddress", merchant.s("address"));
            for (String key : CERTIFICATE) {
                info.put(key, certificate.get(key));
            }
            info.put("longTerm", certificate.get("longTerm"));
            info.put("businessLicenceUrl", req.abs((String) certificate.get("businessLicenceUrl")));
            info.put("licenceUrl", req.abs((String) certificate.get("licenceUrl")));
            return ok(info);
        });

        // The upload keeps the fields and images as sent and puts the certificate up for review.
        server.on("uploadinfo", req -> {
            Map<String, Object> certificate = new LinkedHashMap<>();
            for (String key : CERTIFICATE) {
                certificate.put(key, req.p(key));
            }
            certificate.put("longTerm", (long) req.num("longTerm", 1));
            for (String key : new String[]{"businessLicenceUrl", "licenceUrl"}) {
                byte[] image = req.files.get(key);
                certificate.put(key, image == null ? req.p(key) : keep(store, "licence", image));
            }
            certificate.put("auditStatus", 0L);
            Store.Row merchant = store.merchantOf(req.p("merchantId"));
            merchant.put("certificate", certificate);
            merchant.put("isPapers", 2L);
            return done("提交成功，等待审核");
        });

        server.on("getPushListGet", req -> ok(items(store.where("pushSwitches", "merchantId",
                shopOf(store, req.p("merchantId"))), req, "id", "name", "isOpen")));

        server.on("setPushStatePut", req -> {
            Store.Row row = store.find("pushSwitches", "id", req.p("id"));
            if (row == null) {
                return fail("该通知不存在");
            }
            boolean open = "1".equals(req.p("type"));
            row.put("isOpen", open ? "1" : "0");
            return done(open ? "已开启" + row.s("name") : "已关闭" + row.s("name"));
        });

        server.on("feedback", req -> {
            Store.Row feedback = new Store.Row();
            feedback.put("id", store.newId());
            feedback.put("shopId", shopOf(store, req.p("shopId")));
            feedback.put("content", req.p("content"));
            feedback.put("time", Store.now());
            store.table("feedbacks").add(feedback);
            return done("感谢您的反馈");
        });

        server.on("getCompany", req -> ok(req.url(27001, "/share/page/company/introduction")));
    }

    /** The merchant id an id stands for (a merchant's or a user's), or null. */
    private static String shopOf(Store store, String id) {
        Store.Row merchant = store.merchantOf(id);
        return merchant == null ? null : merchant.s("merchantId");
    }

    private static List<Store.Row> photos(Store store, MerchantServer.Req req) {
        return store.where("photos", "shopId", shopOf(store, req.p("shopId")));
    }

    private static List<Store.Row> salesmen(Store store, MerchantServer.Req req) {
        return store.where("salesmen", "merchantId", shopOf(store, req.p("merchantId")));
    }

    private static List<Store.Row> clerks(Store store, String id) {
        List<Store.Row> clerks = new ArrayList<>();
        for (Store.Row user : store.where("users", "merchantId", shopOf(store, id))) {
            if (user.n("type") == 2) {
                clerks.add(user);
            }
        }
        return clerks;
    }

    private static Store.Row pick(List<Store.Row> rows, String key, String value) {
        for (Store.Row row : rows) {
            if (value != null && value.equals(row.s(key))) {
                return row;
            }
        }
        return null;
    }

    /** Keeps an uploaded image and gives its stored path. */
    private static String keep(Store store, String prefix, byte[] image) {
        String name = prefix + store.newId() + ".jpg";
        store.files.put(name, image);
        return "/files/" + name;
    }

    /** The rows as the app reads them: each key "name" or "name=column"; pictures as full addresses. */
    private static List<Map<String, Object>> items(List<Store.Row> rows, MerchantServer.Req req, String... keys) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Row row : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : keys) {
                String[] names = key.split("=");
                String value = row.s(names[names.length - 1]);
                item.put(names[0], names[0].matches("url|icon|image") ? req.abs(value) : value);
            }
            items.add(item);
        }
        return items;
    }
}
