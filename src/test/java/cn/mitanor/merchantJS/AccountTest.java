/*
 * Robolectric tests that drive the real screens against the test backend of BackendTestBase,
 * reaching them as a user would: sign in, open the My tab, open the account screen, then the
 * password, phone or log-out screens. Every test reads or changes one shared store (server.store),
 * which also supplies the SMS codes. Tests that change an account therefore put it back, or use an
 * account no other test signs in with. The helpers chain: myTab waits for the summary, account
 * opens MyAccountActivity from it, and next follows a button to the screen it starts.
 */
package cn.mitanor.merchantJS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Store;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.AppStartActivity;
import cn.mitanor.merchantJS.view.activity.CodeLogonActivity;
import cn.mitanor.merchantJS.view.activity.LogonActivity;
import cn.mitanor.merchantJS.view.activity.my.AccountPasswordActivity;
import cn.mitanor.merchantJS.view.activity.my.ChangePhoneActivity;
import cn.mitanor.merchantJS.view.activity.my.MyAccountActivity;
import cn.mitanor.merchantJS.view.dialog.IsDialog;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37-J41 the account screens of the My tab (T4), J06 log out. */
public class AccountTest extends BackendTestBase {

    /**
     * The manager account that the no-argument signIn() logs in with; its password is abc123.
     */
    private static final String PHONE = "13800138000";

    /**
     * Fills both fields and taps password login, then returns the screen so the caller can await
     * its toast or the screen it starts.
     */
    private static LogonActivity logIn(String phone, String password) {
        LogonActivity logon = open(LogonActivity.class, new Intent());
        type(logon, R.id.account_edit, phone);
        type(logon, R.id.password_edit, password);
        logon.findViewById(R.id.passwordLogin_btn).performClick();
        return logon;
    }

    /** The My tab once the account summary has come. */
    private static View myTab(MainActivity main) {
        main.findViewById(R.id.more_btn).performClick();
        // Runs the pending fragment transaction at once, so findFragmentById finds the My fragment
        // together with its view.
        main.getSupportFragmentManager().executePendingTransactions();
        View my = main.getSupportFragmentManager().findFragmentById(R.id.my_fragment).getView();
        // Waits until the label holds more than its prefix, that is, until the phone from the
        // summary has arrived.
        await(() -> text(my, R.id.my_user_name).length() > "管理员账号：".length());
        return my;
    }

    /** MyAccountActivity, opened from the My tab, once it has the account. */
    private static MyAccountActivity account(MainActivity main) {
        myTab(main).findViewById(R.id.myaccount).performClick();
        // Opens the intent MainActivity started as the activity, then waits for the account's
        // phone to load.
        MyAccountActivity account = open(MyAccountActivity.class, awaitStarted(main));
        await(() -> text(account, R.id.phone).length() > 0);
        return account;
    }

    /**
     * Taps the button and opens whatever screen it started, as the given type.
     */
    private static <T extends Activity> T next(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        return open(type, nextScreen(from));
    }

    /**
     * Reads the whole response body from a live URL, to compare served files and pages.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void summaryShowsTheManagerAndTheMaskedPhone() {
        MainActivity main = signIn();
        View my = myTab(main);
        assertEquals("管理员账号：" + PHONE, text(my, R.id.my_user_name));
        assertEquals("店长模式", text(my, R.id.pattern));
        MyAccountActivity account = account(main);
        assertEquals(PHONE, text(account, R.id.phone));
        // The masked form keeps the first three and the last four digits: 13800138000 becomes
        // 138****8000.
        assertEquals("138****8000", text(account, R.id.account_phone));
    }

    @Test
    public void clerkModeLocksTheAccountChanges() {
        // 13900139000 is a clerk account; it is also the phone that
        // phoneScreenChecksItsInputAndTheServerThePhoneAndCode expects to be taken.
        MainActivity main = signIn("13900139000", "clerk456");
        assertEquals("店员模式", text(myTab(main), R.id.pattern));
        MyAccountActivity account = account(main);
        for (int id : new int[]{R.id.circleImageView, R.id.account_password, R.id.change_phone}) {
            account.findViewById(id).performClick();
            // Each locked control must show an IsDialog and start no screen; the dialog is
            // dismissed before the next control is tried.
            assertTrue(ShadowDialog.getLatestDialog() instanceof IsDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            assertNull(nextScreen(account));
        }
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedAndServed() throws Exception {
        MyAccountActivity account = account(signIn());
        account.findViewById(R.id.circleImageView).performClick();
        // Runs the posted work on the main looper, so the pick dialog is showing before its album
        // row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album row must ask for any image through ACTION_GET_CONTENT, for a result.
        ShadowActivity.IntentForResult asked = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals("image/*", asked.intent.getType());

        File picked = new File(account.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Renaming the user's id in the store makes the upload fail, and the finally block puts it
        // back, so later tests find u2001 even when the assertion fails.
        Store.Row user = server.store.find("users", "userId", "u2001");
        user.put("userId", "gone");
        try {
            shadowOf(account).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertEquals("失败，请重试！", awaitToast());
        } finally {
            user.put("userId", "u2001");
        }
        // Clears the failure toast, so the next toast read comes from the second upload.
        ShadowToast.reset();
        shadowOf(account).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("上传头像成功！", awaitToast());

        // A new MainActivity loads a fresh summary; its icon extra, handed to the account screen,
        // must now point at the uploaded file.
        MainActivity again = open(MainActivity.class, new Intent());
        myTab(again).findViewById(R.id.myaccount).performClick();
        String icon = awaitStarted(again).getStringExtra("icon");
        assertTrue(icon, icon.startsWith(RequestUrl.myurl + ":23001/files/"));
        // The served file must have exactly the bytes of the picked PNG.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), fetch(icon));
    }

    @Test
    public void thePickDialogStillPicksAfterTheScreenIsRecreated() {
        MainActivity main = signIn();
        myTab(main).findViewById(R.id.myaccount).performClick();
        // The account screen is recreated while it loads, then again with the pick dialog open.
        // The dialog lives on as a DialogFragment tagged PhotoSelectedDialog, restored by the
        // fragment manager, and its album row must start the picker from the new activity.
        ActivityController<MyAccountActivity> controller = recreatedWhileLoading(MyAccountActivity.class, awaitStarted(main));
        await(() -> text(controller.get(), R.id.phone).length() > 0);
        controller.get().findViewById(R.id.circleImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyAccountActivity account = controller.recreate().get();
        DialogFragment pick = (DialogFragment) account.getSupportFragmentManager().findFragmentByTag("PhotoSelectedDialog");
        pick.getDialog().findViewById(R.id.tv_album).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(account).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void passwordChangedWithTheSmsCodeSignsInWithTheNewOneOnly() {
        // A third account is used, so changing its password leaves PHONE's abc123 in place for the
        // other tests.
        String phone = "13700137000";
        MyAccountActivity account = account(signIn(phone, "new789"));
        AccountPasswordActivity screen = next(account, R.id.account_password, AccountPasswordActivity.class);
        assertEquals("验证码已发送，请注意查收！", tap(screen, R.id.account_getCode));
        type(screen, R.id.newPassword, "pass2468");
        type(screen, R.id.confirmPassword, "pass2468");
        // The code is read from the store, which keeps the last one sent to each phone.
        type(screen, R.id.getCode, server.store.lastCode(phone));
        assertEquals("密码修改成功", tap(screen, R.id.accountPassword_btn));
        assertTrue(screen.isFinishing());

        ShadowToast.reset();
        // The old password must now fail, and the new one must reach MainActivity.
        logIn(phone, "new789");
        assertEquals("账号或密码错误", awaitToast());
        assertEquals(MainActivity.class.getName(), awaitStarted(logIn(phone, "pass2468")).getComponent().getClassName());
    }

    @Test
    public void passwordScreenChecksItsInputAndTheServerTheCode() {
        AccountPasswordActivity screen = next(account(signIn()), R.id.account_password, AccountPasswordActivity.class);
        // The checks run in a fixed order, each needing the fields before it: new password,
        // confirmation, their match, then the code.
        screen.findViewById(R.id.accountPassword_btn).performClick();
        assertEquals("新密码不可为空！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.newPassword, "pass1357");
        screen.findViewById(R.id.accountPassword_btn).performClick();
        assertEquals("确认密码不可为空！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.confirmPassword, "pass1358");
        screen.findViewById(R.id.accountPassword_btn).performClick();
        assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.confirmPassword, "pass1357");
        screen.findViewById(R.id.accountPassword_btn).performClick();
        assertEquals("验证码不可为空！", ShadowToast.getTextOfLatestToast());

        // Picks a code sure to differ from the last one sent: if that was 000000, 111111 is typed,
        // otherwise 000000.
        type(screen, R.id.getCode, "000000".equals(server.store.lastCode(PHONE)) ? "111111" : "000000");
        assertEquals("验证码错误", tap(screen, R.id.accountPassword_btn));
        assertFalse(screen.isFinishing());
        // A rejected code keeps the screen open, hides the progress dialog and leaves the password
        // unchanged, so abc123 still signs in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        awaitStarted(logIn(PHONE, "abc123"));
    }

    /** Changes the signed-in user's phone on ChangePhoneActivity with the code sent to it. */
    private static void changePhone(MyAccountActivity account, String phone) {
        // Requests a code for the new phone, types the one the store recorded for it and confirms;
        // the screen must finish on success.
        ChangePhoneActivity screen = next(account, R.id.change_phone, ChangePhoneActivity.class);
        type(screen, R.id.newPhone, phone);
        assertEquals("验证码已发送", tap(screen, R.id.getCodeTime));
        type(screen, R.id.getCode, server.store.lastCode(phone));
        assertEquals("手机号修改成功", tap(screen, R.id.accountPhone_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void phoneChangedWithTheCodeSentToItSignsInWithTheNewPhone() {
        MyAccountActivity account = account(signIn());
        changePhone(account, "13600136000");
        // Reopening with the old intent reloads the account, which must now show and mask the new
        // phone.
        MyAccountActivity back = open(MyAccountActivity.class, account.getIntent());
        await(() -> text(back, R.id.phone).equals("13600136000"));
        assertEquals("136****6000", text(back, R.id.account_phone));
        ShadowToast.reset();
        logIn(PHONE, "abc123");
        assertEquals("账号或密码错误", awaitToast());
        assertEquals(MainActivity.class.getName(), awaitStarted(logIn("13600136000", "abc123")).getComponent().getClassName());
        // Changes the phone back, so other tests can still sign in with PHONE.
        changePhone(account, PHONE);
    }

    @Test
    public void phoneScreenChecksItsInputAndTheServerThePhoneAndCode() {
        ChangePhoneActivity screen = next(account(signIn()), R.id.change_phone, ChangePhoneActivity.class);
        screen.findViewById(R.id.getCodeTime).performClick();
        assertEquals("新手机号不可为空！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.newPhone, "13900139000");
        // The clerk's phone is already taken, so no code is sent and the store holds none for it.
        assertEquals("该手机号已被使用", tap(screen, R.id.getCodeTime));
        assertNull(server.store.lastCode("13900139000"));

        type(screen, R.id.newPhone, "13500135000");
        // Confirming before a code is typed must be refused with a toast.
        screen.findViewById(R.id.accountPhone_btn).performClick();
        assertEquals("验证码不可为空！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.getCode, "000000");
        assertEquals("验证码错误", tap(screen, R.id.accountPhone_btn));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void contractOpensTheMerchantsContractPage() throws Exception {
        MainActivity main = signIn();
        View my = myTab(main);
        final Intent[] page = new Intent[1];
        // The contract address may arrive after the tab has shown, so the row is tapped again
        // until the started intent carries a URL.
        await(() -> {
            my.findViewById(R.id.myContract).performClick();
            page[0] = nextScreen(main);
            return page[0] != null && page[0].getStringExtra("URL") != null;
        });
        assertEquals(InvitationCodeActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("我的合同", page[0].getStringExtra("NAME"));
        assertEquals(RequestUrl.myurl + ":27001/share/page/contract/m1001", page[0].getStringExtra("URL"));
        // The page is fetched from the share server on port 27001 and must name the merchant as
        // party B (乙方).
        assertTrue(new String(fetch(page[0].getStringExtra("URL")), StandardCharsets.UTF_8).contains("乙方：阳光便利店"));
    }

    @Test
    public void logOutClosesTheAccountAndTheNextStartAsksToSignIn() {
        MyAccountActivity account = account(signIn());
        // Logging out must start code sign-in, close the account screen and empty the stored
        // merchant id.
        CodeLogonActivity logon = next(account, R.id.account_btn, CodeLogonActivity.class);
        assertTrue(account.isFinishing());
        assertEquals("", logon.getSharedPreferences("merchant_Id", Context.MODE_PRIVATE).getString("merchantId", null));

        // With checkType set to 1, tapping the start page after log-out must lead to code sign-in
        // rather than MainActivity.
        logon.getSharedPreferences("checkBox", Context.MODE_PRIVATE).edit().putString("checkType", "1").commit();
        AppStartActivity start = open(AppStartActivity.class, new Intent());
        start.findViewById(R.id.StarterPage).performClick();
        assertEquals(CodeLogonActivity.class.getName(), nextScreen(start).getComponent().getClassName());
    }
}
