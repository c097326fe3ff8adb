/*
 * Stand-in for the merchant backend: business analysis, messages, the account (password, phone, avatar, contract).
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class ProfileApi {

    static void register(MerchantServer server) {
        final Store store = server.store;
        // Each contract row (merchantId, path, html) is also a page, served under its path.
        store.table("pages").addAll(store.table("contracts"));

        server.on("operationAnalysis", req -> {
            Store.Row merchant = store.merchant(req.p("merchantId"));
            int type = req.num("type", 0);
            if (merchant == null) {
                return fail("商户不存在");
            }
            if (type < 1 || type > 3) {
                return fail("请选择统计时段");
            }
            LocalDate[] period = Store.period(req.p("type"));
            double income = 0;
            long used = 0;
            long sold = 0;
            Set<String> people = new HashSet<>();
            for (Store.Row v : store.where("verifications", "merchantId", merchant.s("merchantId"))) {
                if (Store.within(v.s("time"), period[0], period[1])) {
                    income += v.d("settle");
                    used += v.n("num");
                    people.add(v.s("userName"));
                }
            }
            for (Store.Row o : store.where("orders", "merchantId", merchant.s("merchantId"))) {
                if (Store.within(o.s("createTime"), period[0], period[1])) {
                    sold += o.n("count");
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", merchant.s("storeName"));
            info.put("realIncome", Store.money(income));
            info.put("peopleNum", people.size());
            info.put("sellNum", sold);
            info.put("couNum", used);
            return ok(info);
        });

        // type 0 all, 1 system, 2 verification; newest first.
        server.on("message", req -> {
            int type = req.num("type", 0);
            List<Store.Row> rows = new ArrayList<>();
            for (Store.Row m : store.where("messages", "merchantId", req.p("merchantId"))) {
                if (type == 0 || m.n("type") == type) {
                    rows.add(m);
                }
            }
            rows.sort((a, b) -> b.s("createTime").compareTo(a.s("createTime")));
            return ok(Collections.singletonMap("list", Store.page(rows, req)));
        });

        server.on("messageInfo", req -> {
            Store.Row message = store.find("messages", "id", req.p("id"));
            if (message == null) {
                return fail("消息不存在");
            }
            message.put("status", 1L);
            return ok(message);
        });

        server.on("updatepwd", req -> {
            Store.Row user = store.find("users", "phone", req.p("phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!store.takeCode(req.p("phone"), req.p("code"))) {
                return fail("验证码错误");
            }
            user.put("password", req.p("pwd"));
            return done("密码修改成功");
        });

        server.on("merchantsAuthcode", req -> {
            if (store.find("users", "phone", req.p("mobile")) != null) {
                return fail("该手机号已被使用");
            }
            store.sendCode(req.p("mobile"));
            return done("验证码已发送");
        });

        server.on("merchantsUpdatephone", req -> {
            Store.Row user = store.user(req.p("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!store.takeCode(req.p("mobile"), req.p("validateCode"))) {
                return fail("验证码错误");
            }
            user.put("phone", req.p("mobile"));
            return done("手机号修改成功");
        });

        server.on("getMycontract", req -> {
            Store.Row contract = store.find("contracts", "merchantId", req.p("merchantId"));
            return contract == null ? fail("暂无合同") : ok(req.url(27001, contract.s("path")));
        });

        server.on("changeIcon", req -> {
            Store.Row user = store.user(req.p("userId"));
            byte[] img = req.files.get("img");
            if (user == null || img == null) {
                return fail("请选择头像图片");
            }
            String name = "icon_" + store.newId() + ".jpg";
            store.files.put(name, img);
            user.put("icon", "/files/" + name);
            return done("上传头像成功！");
        });
    }
}
