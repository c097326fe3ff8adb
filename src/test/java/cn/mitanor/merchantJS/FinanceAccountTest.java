/*
 * Covers the settlement card, the pay password and withdrawal for two seeded shops, restarting the
 * backend before every test so that no change carries over. Each screen is reached by clicking in
 * its parent and building the activity from the intent that nextScreen returns; opening that same
 * intent again is how a test checks what the server now keeps. submitFilling, withdrawalDialog and
 * refused wrap the repeated patterns: empty-field checks in order, retrying until the account
 * answer has arrived, and a server refusal that closes the pay dialog without a word.
 */
package cn.mitanor.merchantJS;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MerchantServer;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.CodeLogonActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.AddBankMessageActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.BalanceFlowActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.CashWithdrawalActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.CheckBankCardActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.FinancialSettlementActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.ModifyBankMessageActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.ModifyPasswordActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.ViewAccountsActivity;
import cn.mitanor.merchantJS.view.dialog.PayDialog;
import cn.mitanor.merchantJS.view.dialog.WithdrawalDialog;
import cn.mitanor.merchantJS.view.dialog.WithdrawalPadDialog;

import static cn.mitanor.merchantJS.FinanceTest.finance;
import static cn.mitanor.merchantJS.FinanceTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J29-J33: the settlement card, the pay password and withdrawing, of m1001 (card, no pay password) and m1002 (neither). */
public class FinanceAccountTest extends BackendTestBase {

    @Before
    public void freshBackend() throws Exception {
        server.stop();
        server = MerchantServer.start();
    }

    /**
     * The toasts in the order the add screen checks its seven fields; the modify screen only
     * checks the last five, so it uses the slice from index 2 to 7.
     */
    private static final String[] CARD_CHECKS = {"持卡人不可为空！", "身份证号不可为空！", "银行卡号不可为空！", "所属银行不可为空！",
            "开户地不可为空！", "开户行不可为空！", "手机号不可为空！"};


    /** Submits with each field empty in turn, expecting its toast, then fills it; ends with the submit that sends. */
    private static String submitFilling(Activity screen, int button, int[] fields, String[] values, String[] toasts) {
        // Each click with field i still empty must give toasts[i] at once, which needs every
        // earlier field filled and the field order to match the screen's checks; the final click
        // sends the request, and the toast is reset first so that an older toast is not taken as
        // its answer.
        for (int i = 0; i < fields.length; i++) {
            screen.findViewById(button).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        return awaitToast();
    }

    @Test
    public void shopWithoutCardAddsOneAndThenSeesIt() {
        FinancialSettlementActivity finance = finance(signIn("13700137000", "new789"));
        // The shop without a card shows a balance of 0.0 and both no-data views.
        assertEquals("0.0", text(finance, R.id.fin_money));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.wushujuLinear).getVisibility());
        assertEquals(View.VISIBLE, finance.findViewById(R.id.wushujuLinear1).getVisibility());

        finance.findViewById(R.id.fin_view_accounts).performClick();
        Intent accounts = nextScreen(finance);
        ViewAccountsActivity view = open(ViewAccountsActivity.class, accounts);
        await(() -> text(view, R.id.account_bankName).equals("请点击添加您的结算卡"));
        view.findViewById(R.id.account_r2).performClick();
        assertEquals(AddBankMessageActivity.class.getName(), nextScreen(view).getComponent().getClassName());

        // Withdrawing with no card shows WithdrawalDialog; its removal button closes the dialog
        // and starts the add-card screen, which is built from that intent below.
        finance.findViewById(R.id.skipColock).performClick();
        Dialog noCard = ShadowDialog.getLatestDialog();
        assertTrue(noCard instanceof WithdrawalDialog);
        noCard.findViewById(R.id.removal).performClick();
        assertFalse(noCard.isShowing());
        AddBankMessageActivity add = open(AddBankMessageActivity.class, nextScreen(finance));
        // The name and card number are typed with spaces; the card screen later shows them without
        // spaces, and the accounts screen names the bank with the card's last four digits.
        assertEquals("结算卡添加成功", submitFilling(add, R.id.all_btn,
                new int[]{R.id.allName, R.id.allId, R.id.allBankId, R.id.allBankName, R.id.allAddress, R.id.allOpeningBank, R.id.allPhone},
                new String[]{"赵 六", "430102199001011234", "6217 0000 1111 4321", "中国银行", "湖南长沙", "长沙五一支行", "13700137000"},
                CARD_CHECKS));
        assertTrue(add.isFinishing());

        ViewAccountsActivity again = open(ViewAccountsActivity.class, accounts);
        await(() -> text(again, R.id.account_bankName).equals("中国银行(尾号4321)"));
        again.findViewById(R.id.account_r2).performClick();
        CheckBankCardActivity card = open(CheckBankCardActivity.class, nextScreen(again));
        await(() -> text(card, R.id.card_bank).equals("6217000011114321"));
        assertEquals("赵六", text(card, R.id.card_name));
        assertEquals("430102199001011234", text(card, R.id.card_id));
        assertEquals("中国银行", text(card, R.id.card_bankName));
        assertEquals("湖南长沙", text(card, R.id.card_address));
        assertEquals("长沙五一支行", text(card, R.id.card_ppening_bank));
    }

    @Test
    public void changedCardShowsInPlaceOfTheOldOne() {
        FinancialSettlementActivity finance = finance(signIn());
        finance.findViewById(R.id.fin_view_accounts).performClick();
        Intent accounts = nextScreen(finance);
        ViewAccountsActivity view = open(ViewAccountsActivity.class, accounts);
        // Shop m1001 starts with a card whose number ends in 8888.
        await(() -> text(view, R.id.account_bankName).equals("中国工商银行(尾号8888)"));
        view.findViewById(R.id.account_r2).performClick();
        Intent cardIntent = nextScreen(view);
        CheckBankCardActivity card = open(CheckBankCardActivity.class, cardIntent);
        await(() -> text(card, R.id.card_bank).equals("6222020202020208888"));

        card.findViewById(R.id.check_btn).performClick();
        // The modify screen comes prefilled with the holder's name, so only the five remaining
        // fields are checked and filled.
        ModifyBankMessageActivity modify = open(ModifyBankMessageActivity.class, nextScreen(card));
        assertEquals("王明", text(modify, R.id.modifyName));
        assertEquals("结算卡修改成功", submitFilling(modify, R.id.modify_btn,
                new int[]{R.id.modifyBankId, R.id.modifyBankName, R.id.modifyAddress, R.id.modifyOpeningBank, R.id.modifyPhone},
                new String[]{"6225880011116666", "招商银行", "湖南长沙", "长沙芙蓉支行", "13800138000"},
                java.util.Arrays.copyOfRange(CARD_CHECKS, 2, 7)));
        assertTrue(modify.isFinishing());

        // Opening the same card intent again must now show the changed card, and the accounts
        // screen must show its new last four digits.
        CheckBankCardActivity changed = open(CheckBankCardActivity.class, cardIntent);
        await(() -> text(changed, R.id.card_bank).equals("6225880011116666"));
        assertEquals("王明", text(changed, R.id.card_name));
        assertEquals("招商银行", text(changed, R.id.card_bankName));
        assertEquals("长沙芙蓉支行", text(changed, R.id.card_ppening_bank));
        ViewAccountsActivity again = open(ViewAccountsActivity.class, accounts);
        await(() -> text(again, R.id.account_bankName).equals("招商银行(尾号6666)"));

        // A shop the server no longer knows signs out; a failed answer closes the progress dialog and says why.
        server.store.table("merchants").remove(server.store.merchant("m1001"));
        CheckBankCardActivity unknown = open(CheckBankCardActivity.class, cardIntent);
        // With the merchant row removed, the card screen's answer leads to code sign-in.
        assertEquals(CodeLogonActivity.class.getName(), awaitStarted(unknown).getComponent().getClassName());
        server.stop();
        // The toast is reset so that the awaited connection-failure toast comes from this screen
        // alone.
        ShadowToast.reset();
        open(CheckBankCardActivity.class, cardIntent);
        assertEquals("连接失败", awaitToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void payPasswordNeedsBothEntriesAndTheSmsCode() {
        FinancialSettlementActivity finance = finance(signIn("13700137000", "new789"));
        finance.findViewById(R.id.fin_view_accounts).performClick();
        Intent accounts = nextScreen(finance);
        ViewAccountsActivity view = open(ViewAccountsActivity.class, accounts);
        // This shop has no pay password yet, so the accounts row offers to add one.
        await(() -> text(view, R.id.account_go).equals("请点击添加支付密码"));
        view.findViewById(R.id.account_r4).performClick();
        ModifyPasswordActivity password = open(ModifyPasswordActivity.class, nextScreen(view));
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("验证手机号137****7000", text(password, R.id.modify_phone));

        // The get-code button checks the password and then the confirmation before it sends
        // anything, while the submit button checks the code first; these toasts come at once,
        // without a request.
        password.findViewById(R.id.get_code_btu).performClick();
        assertEquals("密码不可为空！", ShadowToast.getTextOfLatestToast());
        type(password, R.id.modify_pay_edit, "12345");
        password.findViewById(R.id.get_code_btu).performClick();
        assertEquals("确认密码不可为空！", ShadowToast.getTextOfLatestToast());
        type(password, R.id.queren_modify_pay_edit, "12345");
        password.findViewById(R.id.password_btn).performClick();
        assertEquals("验证码不可为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("验证码已发送", tap(password, R.id.get_code_btu));
        await(() -> text(password, R.id.get_code_btu).endsWith("秒后重新获取"));

        // The real code is read from the store; the wrong code is "111111" when the real one is
        // "000000" and "000000" otherwise, so the two always differ.
        String code = server.store.lastCode("13700137000");
        type(password, R.id.modify_code_edit, code);
        // The server checks in this order: five digits are refused as not six, then the mismatch,
        // then the wrong code, and only then does it accept.
        assertEquals("支付密码须为6位数字", tap(password, R.id.password_btn));
        type(password, R.id.modify_pay_edit, "135790");
        assertEquals("两次输入的密码不一致", tap(password, R.id.password_btn));
        type(password, R.id.queren_modify_pay_edit, "135790");
        type(password, R.id.modify_code_edit, "000000".equals(code) ? "111111" : "000000");
        assertEquals("验证码错误", tap(password, R.id.password_btn));
        type(password, R.id.modify_code_edit, code);
        assertEquals("支付密码设置成功", tap(password, R.id.password_btn));
        assertTrue(password.isFinishing());

        ViewAccountsActivity again = open(ViewAccountsActivity.class, accounts);
        await(() -> text(again, R.id.account_go).equals("去修改"));
    }

    @Test
    public void withdrawalTakesThePayPasswordAndLowersTheBalance() {
        MainActivity main = signIn();
        FinancialSettlementActivity finance = finance(main);
        // m1001 starts with a balance of 2356.5.
        assertEquals("2356.5", text(finance, R.id.fin_money));
        finance.findViewById(R.id.skipColock).performClick();
        Intent cashIntent = nextScreen(finance);
        CashWithdrawalActivity cash = open(CashWithdrawalActivity.class, cashIntent);
        // The amount checks come in turn: empty and "." ask for an amount, 99.5 falls under the
        // 100 minimum, and 2400 exceeds the 2356.5 balance.
        cash.findViewById(R.id.cash_btn).performClick();
        assertEquals("请输入可提现金额！", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.money_edit, ".");
        assertEquals("请输入可提现金额！", tap(cash, R.id.cash_btn));
        type(cash, R.id.money_edit, "99.5");
        cash.findViewById(R.id.cash_btn).performClick();
        assertEquals("小于100元不可提现", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.money_edit, "2400");
        cash.findViewById(R.id.cash_btn).performClick();
        assertEquals("您的可提现金额为2356.5", ShadowToast.getTextOfLatestToast());

        // No pay password yet: the dialog leads to setting one.
        Dialog noPassword = withdrawalDialog(cash, "100", WithdrawalPadDialog.class);
        // The pad dialog's removal button starts ModifyPasswordActivity with a phone extra, and
        // that extra is used to read the code that was sent.
        noPassword.findViewById(R.id.removal).performClick();
        Intent passwordIntent = nextScreen(cash);
        ModifyPasswordActivity password = open(ModifyPasswordActivity.class, passwordIntent);
        type(password, R.id.modify_pay_edit, "123456");
        type(password, R.id.queren_modify_pay_edit, "123456");
        assertEquals("验证码已发送", tap(password, R.id.get_code_btu));
        type(password, R.id.modify_code_edit, server.store.lastCode(passwordIntent.getStringExtra("phone")));
        assertEquals("支付密码设置成功", tap(password, R.id.password_btn));

        CashWithdrawalActivity back = open(CashWithdrawalActivity.class, cashIntent);
        // With a pay password set, the same amount now brings PayDialog, showing the amount with
        // two decimals.
        PayDialog pay = withdrawalDialog(back, "100", PayDialog.class);
        assertEquals("100.00", text(pay, R.id.dialog_money));
        pay.findViewById(R.id.dialog_btn).performClick();
        assertEquals("请输入支付密码！", ShadowToast.getTextOfLatestToast());
        // A wrong password is refused without a toast, and the cash screen stays open.
        refused(back, pay, "654321");

        // A new dialog is needed because the refusal closed the last one; the correct password
        // submits, toasts and finishes the screen.
        pay = withdrawalDialog(back, "100", PayDialog.class);
        typePassword(pay, "123456");
        ShadowToast.reset();
        pay.findViewById(R.id.dialog_btn).performClick();
        assertEquals("提现申请已提交", awaitToast());
        assertTrue(back.isFinishing());

        // A screen opened before still offers the old balance; the server refuses what is no longer there.
        CashWithdrawalActivity stale = open(CashWithdrawalActivity.class, cashIntent);
        // 2300 is still under the 2356.5 this screen loaded, but over the 2256.5 left, so only the
        // server turns it down.
        refused(stale, withdrawalDialog(stale, "2300", PayDialog.class), "123456");

        FinancialSettlementActivity after = finance(main);
        // 2356.5 minus 100 gives 2256.5; the newest flow row shows today's date, -100.0 and that
        // balance.
        assertEquals("2256.5", text(after, R.id.fin_money));
        after.findViewById(R.id.totalSum).performClick();
        BalanceFlowActivity flow = open(BalanceFlowActivity.class, nextScreen(after));
        View today = row(list(flow, R.id.flow_recycler, 3), 0);
        assertEquals(java.time.LocalDate.now().toString(), text(today, R.id.statement_date));
        assertEquals("￥-100.0", text(today, R.id.statement_money));
        assertEquals("余额:2256.5", text(today, R.id.flow_balance));

        // Without the account's answer (the server is down) 提现 opens neither the next screen nor a dialog.
        server.stop();
        // With the server down, the account answer never comes, so the withdraw tap starts no
        // screen and the cash tap opens no pad dialog.
        FinancialSettlementActivity unanswered = open(FinancialSettlementActivity.class, new Intent());
        unanswered.findViewById(R.id.skipColock).performClick();
        assertNull(nextScreen(unanswered));
        CashWithdrawalActivity early = open(CashWithdrawalActivity.class, cashIntent);
        type(early, R.id.money_edit, "100");
        early.findViewById(R.id.cash_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithdrawalPadDialog);
    }

    /** Types the amount and taps withdraw until the account has come in and the pay dialog shows. */
    /** Types the amount and taps 提现 until the screen has its account answer and the dialog of that kind shows. */
    private static <T extends Dialog> T withdrawalDialog(CashWithdrawalActivity cash, String amount, Class<T> kind) {
        // The taps repeat inside await because the button opens no dialog until the account answer
        // is in; the first dialog of the wanted kind ends the loop.
        type(cash, R.id.money_edit, amount);
        await(() -> {
            cash.findViewById(R.id.cash_btn).performClick();
            return kind.isInstance(ShadowDialog.getLatestDialog());
        });
        return kind.cast(ShadowDialog.getLatestDialog());
    }

    private static void typePassword(PayDialog pay, String digits) {
        ((EditText) ((ViewGroup) pay.findViewById(R.id.ppet)).getChildAt(1)).setText(digits);
    }

    /** The server refuses: the dialog closes with no word and the screen stays. */
    private static void refused(CashWithdrawalActivity cash, PayDialog pay, String digits) {
        // The toast is reset before the click so that the null check only sees this submit; the
        // dialog's closing is awaited because the refusal arrives asynchronously.
        typePassword(pay, digits);
        ShadowToast.reset();
        pay.findViewById(R.id.dialog_btn).performClick();
        await(() -> !pay.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(cash.isFinishing());
    }
}
