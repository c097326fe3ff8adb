/*
 * Stand-in for the merchant backend: finance: settlement, balance flow, bank card, withdrawal password, withdrawal.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import static backend.MerchantServer.done;
import static backend.MerchantServer.fail;
import static backend.MerchantServer.ok;

class FinanceApi {

    static void register(MerchantServer server) {
        final Store store = server.store;

        on(server, "financialSettlementList", "merchantId", (req, m) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("balanceMoney", Store.money(m.d("balance")));
            info.put("listWait", settlement(store, m, false));
            info.put("listEnd", settlement(store, m, true));
            return ok(info);
        });

        on(server, "financialSettlementAllList", "merchantId",
                (req, m) -> list(Store.page(settlement(store, m, "2".equals(req.p("type"))), req)));

        on(server, "balanceFlow", "merchantId", (req, m) -> {
            boolean week = "1".equals(req.p("day"));
            LocalDate from = week ? LocalDate.now().minusDays(6) : Store.day(req.p("beginTime"));
            LocalDate to = week ? null : Store.day(req.p("endTime"));
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> entry : entries(store, m)) {
                String time = (String) entry.get("settlementTime");
                if (Store.within(time, from, to)) {
                    String day = Store.day(time).toString();
                    Map<String, Object> row = days.computeIfAbsent(day, d -> new LinkedHashMap<>());
                    row.put("times", day);
                    row.put("total", (Integer) row.getOrDefault("total", 0) + 1);
                    row.put("money", Store.money((Double) row.getOrDefault("money", 0.0) + (Double) entry.get("feadback_money")));
                    row.put("years", day);
                    row.put("id", day);
                }
            }
            return list(Store.page(new ArrayList<>(days.values()), req));
        });

        on(server, "balanceFlowDay", "merchantId", (req, m) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> entry : entries(store, m)) {
                if (Store.within((String) entry.get("settlementTime"), Store.day(req.p("day")), Store.day(req.p("day")))) {
                    entry.put("rank", rows.size() + 1);
                    rows.add(entry);
                }
            }
            return list(Store.page(rows, req));
        });

        on(server, "viewAccounts", "merchantId", (req, m) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", m.s("merchantId"));
            info.put("isBank", m.get("bank") == null ? 2 : 1);
            info.put("isDrawPassword", m.get("payPassword") == null ? 2 : 1);
            if (m.get("bank") != null) {
                info.putAll((Map<String, ?>) m.get("bank"));
            }
            return ok(info);
        });

        on(server, "addBankCard", "merchantId", (req, m) -> card(req, m, "结算卡添加成功"));
        on(server, "modifyBankCard", "id", (req, m) -> card(req, m, "结算卡修改成功"));

        server.on("setUppassWordCode", req -> {
            if (req.p("mobile") == null) {
                return fail("手机号不可为空！");
            }
            store.sendCode(req.p("mobile"));
            return done("验证码已发送");
        });

        on(server, "setUppassWord", "merchantId", (req, m) -> {
            String password = req.p("password");
            if (password == null || !password.equals(req.p("realPassword"))) {
                return fail("两次输入的密码不一致");
            }
            if (!password.matches("\\d{6}")) {
                return fail("支付密码须为6位数字");
            }
            if (!store.takeCode(req.p("mobile"), req.p("validateCode"))) {
                return fail("验证码错误");
            }
            m.put("payPassword", password);
            return done("支付密码设置成功");
        });

        on(server, "cashWithdrawal", "merchantId", (req, m) -> {
            if (m.get("payPassword") == null || !m.s("payPassword").equals(req.p("password"))) {
                return fail("支付密码错误");
            }
            double money;
            try {
                money = Double.parseDouble(req.p("money"));
            } catch (RuntimeException e) {
                money = 0;
            }
            if (!(money > 0)) {
                return fail("请输入正确的提现金额");
            }
            if (money > m.d("balance")) {
                return fail("可提现余额不足");
            }
            m.put("balance", Store.money(m.d("balance") - money));
            Store.Row withdrawal = new Store.Row();
            withdrawal.put("id", store.newId());
            withdrawal.put("merchantId", m.s("merchantId"));
            withdrawal.put("money", Store.money(money));
            withdrawal.put("time", Store.now());
            store.table("withdrawals").add(withdrawal);
            return done("提现申请已提交");
        });
    }

    /** A handler of one merchant, named by the given parameter. */
    private static void on(MerchantServer server, String name, String key,
                           BiFunction<MerchantServer.Req, Store.Row, Map<String, Object>> handler) {
        server.on(name, req -> {
            Store.Row merchant = server.store.merchant(req.p(key));
            return merchant == null ? fail("商家不存在") : handler.apply(req, merchant);
        });
    }

    private static Map<String, Object> list(List<?> rows) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("list", rows);
        return ok(info);
    }

    /** The merchant's settled or unsettled verifications, one row per day, newest first. */
    private static List<Map<String, Object>> settlement(Store store, Store.Row m, boolean settled) {
        Map<LocalDate, Map<String, Object>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Store.Row v : store.where("verifications", "merchantId", m.s("merchantId"))) {
            LocalDate day = Store.day(v.s("time"));
            if ("true".equals(v.s("settled")) == settled) {
                Map<String, Object> row = days.computeIfAbsent(day, d -> new LinkedHashMap<>());
                row.put("times", day.toString());
                row.put("money", Store.money((Double) row.getOrDefault("money", 0.0) + v.d("settle")));
                row.put("endTIme", (settled ? Store.day(v.s("settlementTime")) : day.plusDays(1)).toString());
                row.put("id", day.toString());
            }
        }
        return new ArrayList<>(days.values());
    }

    /**
     * The merchant's balance movements, newest first: each settled verification credited at its
     * settlement, each withdrawal debited.
     */
    private static List<Map<String, Object>> entries(Store store, Store.Row m) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Store.Row v : store.where("verifications", "merchantId", m.s("merchantId"))) {
            if ("true".equals(v.s("settled"))) {
                Store.Row activity = store.find("activities", "id", v.s("activityId"));
                entries.add(entry(activity == null ? "核销" : activity.s("name"), v.d("settle"), v.s("time"),
                        v.s("settlementTime"), v.s("couponCode"), v.s("id")));
            }
        }
        for (Store.Row w : store.where("withdrawals", "merchantId", m.s("merchantId"))) {
            entries.add(entry("提现", -w.d("money"), w.s("time"), w.s("time"), "", w.s("id")));
        }
        entries.sort(Comparator.comparing((Map<String, Object> e) -> (String) e.get("settlementTime")).reversed());
        return entries;
    }

    private static Map<String, Object> entry(String name, double money, String createTime, String settlementTime,
                                             String code, String id) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("name", name);
        entry.put("feadback_money", Store.money(money));
        entry.put("createTime", createTime);
        entry.put("settlementTime", settlementTime);
        entry.put("destroy_num", code);
        entry.put("check_id", id);
        return entry;
    }

    /** Binds the card the request describes to the merchant, in place of any earlier one. */
    private static Map<String, Object> card(MerchantServer.Req req, Store.Row m, String msg) {
        Map<String, Object> bank = new LinkedHashMap<>();
        for (String key : new String[]{"realName", "idNumber", "bankCardNumber", "bankName", "bankAddress", "bankBranch", "phone"}) {
            bank.put(key, req.p(key));
        }
        m.put("bank", bank);
        return done(msg);
    }
}
