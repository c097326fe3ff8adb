/*
 * Follows sign-in from the launcher through the privacy dialog, the SMS-code and password screens,
 * and the return to sign-in when the server rejects a saved user. State moves between app and
 * tests in two SharedPreferences files, "checkBox" for the agreement and "merchant_Id" for the
 * signed-in user, and in the static fields of MerchantId. prefs reads and writes those files
 * directly. Sent codes and stored data are checked on server.store from BackendTestBase.
 */
package cn.mitanor.merchantJS;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.AppStartActivity;
import cn.mitanor.merchantJS.view.activity.CodeLogonActivity;
import cn.mitanor.merchantJS.view.activity.LogonActivity;
import cn.mitanor.merchantJS.view.activity.my.SubAccountActivity;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01-J05 and the sign-in permission requests, from the launcher on. */
public class SignInTest extends BackendTestBase {

    private static final String PHONE = "13800138000";

    /**
     * Uses the intent the package manager resolves as this package's launcher, so the first test
     * also checks which activity the manifest makes the entry.
     */
    private static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeingGoesOnToSignIn() {
        assertEquals(AppStartActivity.class.getName(), launcher().getComponent().getClassName());
        AppStartActivity start = open(AppStartActivity.class, launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Each link must open the web screen with its page address, built on RequestUrl.myurl, in
        // the "URL" extra.
        dialog.findViewById(R.id.fuwuxieyi).performClick();
        Intent agreement = nextScreen(start);
        assertEquals(InvitationCodeActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(RequestUrl.myurl + ":27001/share/page/service/agreement/merchant", agreement.getStringExtra("URL"));
        dialog.findViewById(R.id.yinsizhengce).performClick();
        assertEquals(RequestUrl.myurl + ":27001/share/page/privacy/policy", nextScreen(start).getStringExtra("URL"));

        // Location is granted before agreeing, so the path after the tap is the one where that
        // permission is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dialog.findViewById(R.id.tongyi).performClick();
        // Agreeing saves "1" under checkType in "checkBox"; the next test writes the same value to
        // stand for a later run.
        assertEquals("1", prefs("checkBox").getString("checkType", ""));
        assertFalse(dialog.isShowing());
        // Advancing the main looper by 1.5 seconds lets the delayed move to the next screen run;
        // without it nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(CodeLogonActivity.class.getName(), nextScreen(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunsRouteBySavedUser() {
        prefs("checkBox").edit().putString("checkType", "1").commit();
        AppStartActivity start = open(AppStartActivity.class, launcher());
        // With the agreement saved, no dialog appears, and with no saved user a tap on the start
        // page leads to SMS sign-in.
        assertNull(ShadowDialog.getLatestDialog());
        start.findViewById(R.id.StarterPage).performClick();
        assertEquals(CodeLogonActivity.class.getName(), nextScreen(start).getComponent().getClassName());
        assertTrue(start.isFinishing());

        // With a userId saved and location granted, the delayed route leads to the main screen
        // instead.
        prefs("merchant_Id").edit().putString("userId", "u2001").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start = open(AppStartActivity.class, launcher());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), nextScreen(start).getComponent().getClassName());
    }

    @Test
    public void smsCodeSignsIn() {
        CodeLogonActivity logon = open(CodeLogonActivity.class, new Intent());
        String[] asked = shadowOf(logon).getLastRequestedPermission().requestedPermissions;
        // Opening the SMS screen asks for three permissions in one request.
        assertEquals(3, asked.length);

        ((EditText) logon.findViewById(R.id.account_edit)).setText("138 0013-8000");
        // The number is typed with a space and a dash, and the code must still be sent, so such
        // formatting has to be accepted.
        logon.findViewById(R.id.code_text).performClick();
        assertEquals("验证码已发送，请注意查收！", awaitToast());
        TextView codeButton = logon.findViewById(R.id.code_text);
        // The button text turning into the countdown shows the resend timer started.
        await(() -> codeButton.getText().toString().endsWith("秒后重新获取"));

        // The code typed next is whichever of two fixed values differs from the last code the
        // server sent, so this attempt is always wrong.
        ShadowToast.reset();
        ((EditText) logon.findViewById(R.id.code_edit)).setText("000000".equals(server.store.lastCode(PHONE)) ? "111111" : "000000");
        logon.findViewById(R.id.codeLogin_btn).performClick();
        assertEquals("验证码错误", awaitToast());

        ((EditText) logon.findViewById(R.id.code_edit)).setText(server.store.lastCode(PHONE));
        // The real code is read from server.store. Signing in with it must open the main screen
        // and save the phone, userId and merchantId.
        logon.findViewById(R.id.codeLogin_btn).performClick();
        Intent main = awaitStarted(logon);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(PHONE, prefs("merchant_Id").getString("phone", ""));
        assertEquals("u2001", prefs("merchant_Id").getString("userId", ""));
        assertEquals("m1001", prefs("merchant_Id").getString("merchantId", ""));
        assertEquals("m1001", MerchantId.merchantIdBing);
    }

    @Test
    public void smsScreenChecksItsInputBeforeSending() {
        CodeLogonActivity logon = open(CodeLogonActivity.class, new Intent());
        ((EditText) logon.findViewById(R.id.account_edit)).setText("1080013800");
        // A ten-digit number is refused like an empty one, and the server must record no code for
        // it.
        logon.findViewById(R.id.code_text).performClick();
        assertEquals("手机号不可为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) logon.findViewById(R.id.account_edit)).setText(PHONE);
        logon.findViewById(R.id.codeLogin_btn).performClick();
        // With a phone but no code, the login button refuses before any request is made.
        assertEquals("验证码不可为空！", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.lastCode("1080013800"));
    }

    @Test
    public void passwordSignsInAndWrongPasswordShowsServerMessage() {
        LogonActivity logon = open(LogonActivity.class, new Intent());
        // Phone is checked before password; both refusals are immediate toasts, so reading the
        // latest toast needs no waiting.
        logon.findViewById(R.id.passwordLogin_btn).performClick();
        assertEquals("手机号不可为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) logon.findViewById(R.id.account_edit)).setText(PHONE);
        logon.findViewById(R.id.passwordLogin_btn).performClick();
        assertEquals("密码不可为空！", ShadowToast.getTextOfLatestToast());

        // Clearing toasts makes awaitToast wait for the server's answer instead of returning the
        // earlier refusal.
        ShadowToast.reset();
        ((EditText) logon.findViewById(R.id.password_edit)).setText("wrong");
        logon.findViewById(R.id.passwordLogin_btn).performClick();
        // This message comes back from the server, unlike the two local refusals above.
        assertEquals("账号或密码错误", awaitToast());

        ((EditText) logon.findViewById(R.id.password_edit)).setText("abc123");
        logon.findViewById(R.id.passwordLogin_btn).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(logon).getComponent().getClassName());
        assertEquals("u2001", prefs("merchant_Id").getString("userId", ""));
        assertEquals("m1001", MerchantId.merchantIdBing);
    }

    @Test
    public void agreementLinkOpensTheUrlTheServerGave() {
        CodeLogonActivity logon = open(CodeLogonActivity.class, new Intent());
        final Intent[] opened = new Intent[1];
        // The tap is retried until a started intent carries a URL, because the address comes from
        // the server and early taps may start a screen without it.
        await(() -> {
            logon.findViewById(R.id.miemie).performClick();
            opened[0] = nextScreen(logon);
            return opened[0] != null && opened[0].getStringExtra("URL") != null;
        });
        assertEquals(RequestUrl.myurl + ":27001/share/page/register/agreement", opened[0].getStringExtra("URL"));
        assertEquals("注册协议", opened[0].getStringExtra("NAME"));
    }

    @Test
    public void aSignInTheServerNoLongerKnowsGoesBackToSignIn() {
        // Saves a user and merchant the server doesn't know. Opening the sub-account screen must
        // send the app back to SMS sign-in, reset the saved userId to an empty string and finish
        // the screen.
        prefs("merchant_Id").edit().putString("userId", "u9999").putString("merchantId", "m9999").commit();
        MerchantId.merchantIdBing = "m9999";
        SubAccountActivity staff = open(SubAccountActivity.class, new Intent());
        assertEquals(CodeLogonActivity.class.getName(), awaitStarted(staff).getComponent().getClassName());
        assertEquals("登录信息无效，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs("merchant_Id").getString("userId", null));
        assertTrue(staff.isFinishing());
    }
}
