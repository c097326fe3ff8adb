/*
 * Stand-in for the merchant backend: sign-in, SMS codes and the app's pages.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class AccountApi {

    static void register(MerchantServer server) {
        final Store store = server.store;

        server.on("getCode", req -> {
            String mobile = req.p("mobile");
            if (mobile == null) {
                return fail("手机号不可为空！");
            }
            store.sendCode(mobile);
            return done("验证码已发送");
        });

        server.on("getLoginCode", req -> {
            Store.Row user = store.find("users", "phone", req.p("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!store.takeCode(req.p("mobile"), req.p("validateCode"))) {
                return fail("验证码错误");
            }
            return ok("登录成功", sysUser(user));
        });

        server.on("loginpwd", req -> {
            Store.Row user = store.find("users", "phone", req.p("phone"));
            if (user == null || !user.s("password").equals(req.p("pwd"))) {
                return fail("账号或密码错误");
            }
            return ok("登录成功", sysUser(user));
        });

        server.on("getAgreement", req -> ok(req.url(27001, "/share/page/register/agreement")));

        server.on("masterUserInfo", req -> {
            Store.Row user = store.user(req.p("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            Store.Row merchant = store.merchant(user.s("merchantId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("icon", req.abs(user.s("icon")));
            info.put("phone", user.s("phone"));
            info.put("type", user.n("type"));
            info.put("merchantId", merchant.s("merchantId"));
            info.put("storeName", merchant.s("storeName"));
            info.put("storeAddress", merchant.s("address"));
            info.put("isPapers", merchant.n("isPapers"));
            return ok(info);
        });
    }

    static Map<String, Object> sysUser(Store.Row user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("merchantId", user.s("merchantId"));
        info.put("userId", user.s("userId"));
        info.put("phone", user.s("phone"));
        return info;
    }
}
