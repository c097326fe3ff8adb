/*
 * Exercises the certificate, push-setting, feedback and about screens reached from the My tab,
 * plus screens that are opened directly with an empty intent, all against the shared backend.
 * Helpers imported from sibling tests open each screen from main and return the toast that a click
 * brings. pick walks through the album-then-crop flow by answering the two activity-for-result
 * intents that the screen starts. Assertions check both what a screen shows and what the server
 * store keeps, so a save is usually followed by reading the merchant row or table, and often by
 * opening the screen again.
 */
package cn.mitanor.merchantJS;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Store;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.AdActivity;
import cn.mitanor.merchantJS.view.activity.CodeLogonActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.AddPayPasswordActivity;
import cn.mitanor.merchantJS.view.activity.my.AboutUsActivity;
import cn.mitanor.merchantJS.view.activity.my.CertificatesActivity;
import cn.mitanor.merchantJS.view.activity.my.CertificatesAddActivity;
import cn.mitanor.merchantJS.view.activity.my.CertificatesModifyActivity;
import cn.mitanor.merchantJS.view.activity.my.FeedBackActivity;
import cn.mitanor.merchantJS.view.activity.my.GeneralSettingsActivity;
import cn.mitanor.merchantJS.view.activity.my.GeographicalPositionActivity;
import cn.mitanor.merchantJS.view.activity.my.MerchantNameActivity;

import static cn.mitanor.merchantJS.AlbumStaffTest.clickText;
import static cn.mitanor.merchantJS.AlbumStaffTest.count;
import static cn.mitanor.merchantJS.AlbumStaffTest.fetch;
import static cn.mitanor.merchantJS.AlbumStaffTest.myTab;
import static cn.mitanor.merchantJS.AlbumStaffTest.picture;
import static cn.mitanor.merchantJS.AlbumStaffTest.openFrom;
import static cn.mitanor.merchantJS.AlbumStaffTest.toastAfter;
import static cn.mitanor.merchantJS.StoreHoursTest.spin;
import static cn.mitanor.merchantJS.StoreInfoTest.editor;
import static cn.mitanor.merchantJS.StoreInfoTest.locateAt;
import static cn.mitanor.merchantJS.StoreInfoTest.pickOnMap;
import static cn.mitanor.merchantJS.StoreInfoTest.storeInfo;
import static cn.mitanor.merchantJS.StoreInfoTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64-J68 from the My tab, and the screens nothing opens: J74 ad, J77 certificate form, J78 pay password. */
public class CertificatesSettingsTest extends BackendTestBase {

    private static void pickLicence(Activity screen) throws Exception {
        // The licence image is always cropped to size 200, which gives the screen a real output
        // file to upload.
        pick(screen, R.id.businessLicenceImage, 200);
    }

    /** Picks a picture from the album for the image and crops it to size, as the gallery and crop apps would; size 0 cancels the crop. */
    private static void pick(Activity screen, int image, int size) throws Exception {
        // The image click opens a chooser dialog; the album entry is found by its text and must
        // start a GET_CONTENT request, which is read back from the shadow so that its result can
        // be delivered.
        screen.findViewById(image).performClick();
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // A picture file is made under the cache directory and returned as the album's result; the
        // screen must then start a crop request.
        File picked = picture(new File(screen.getCacheDir(), "gallery/licence.jpg"), 300, false);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output path is the EXTRA_OUTPUT uri that the screen put into its crop intent.
        // That file is only written when size > 0, and size 0 answers RESULT_CANCELED, so the
        // screen's cancel path runs without any output file.
        if (size > 0) {
            picture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), size, false);
        }
        shadowOf(screen).receiveResult(crop.intent, size > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }

    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so pickDate(screen, field, 2020, 2, 5) must show
        // 2020-3-5, as the later checks expect; idling afterwards runs anything the date callback
        // posted.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void certificatesShownCheckedAndKept() throws Exception {
        MainActivity main = myTab();
        CertificatesActivity cert = openFrom(main, R.id.certificates, CertificatesActivity.class).get();
        // The expected register number and licence type are taken from the stored certificate map
        // instead of being written as literals.
        Map<?, ?> kept = (Map<?, ?>) server.store.merchant("m1001").get("certificate");
        await(() -> text(cert, R.id.registrationNumber).equals(kept.get("registerNo")));
        assertEquals(kept.get("licenseType"), text(cert, R.id.cer_edit));
        assertEquals("阳光便利店", text(cert, R.id.shopName));

        View save = cert.findViewById(R.id.confirm);
        // refused renames the merchant in the store while the save runs, so the server turns the
        // request down; the screen shows the failure toast and stays open.
        refused("m1001", () -> assertEquals("失败，请重试！", toastAfter(save)));
        assertFalse(cert.isFinishing());
        // A licence image is picked first so that the saves below get past the image check and
        // reach the text-field rules.
        pickLicence(cert);
        int[] fields = {R.id.registrationNumber, R.id.quaName, R.id.placeBusiness, R.id.person};
        String[] missing = {"请输入注册号！", "请输入资质名称！", "请输入经营场所！", "请输入注册法人！"};
        // Each required field in turn is set to a single space, which must count as empty, and its
        // toast is checked; the old value is then restored, so only one field is missing at a
        // time.
        for (int i = 0; i < fields.length; i++) {
            EditText field = cert.findViewById(fields[i]);
            String was = field.getText().toString();
            field.setText(" ");
            assertEquals(missing[i], toastAfter(save));
            field.setText(was);
        }
        // A cancelled crop on the second image must not stop the save that follows.
        pick(cert, R.id.licenceImage, 0);
        ((EditText) cert.findViewById(R.id.registrationNumber)).setText("91430102MA4L000002");
        // With long_term chosen, the save first asks for the start date and then for the end date;
        // once both are picked, it succeeds and closes the screen.
        cert.findViewById(R.id.long_term).performClick();
        assertEquals("请选择开始时间！", toastAfter(save));
        pickDate(cert, R.id.cerStart, 2020, 2, 5);
        assertEquals("请选择结束时间！", toastAfter(save));
        pickDate(cert, R.id.cerEnd, 2030, 2, 4);
        assertEquals("修改成功，等待审核！", toastAfter(save));
        assertTrue(cert.isFinishing());

        main.findViewById(R.id.certificates).performClick();
        // Holding the store's lock while the screen is set up and recreated keeps its first
        // answers from arriving until after recreation, so the loaded values must survive that
        // recreation.
        CertificatesActivity shown = recreatedWhileLoading(CertificatesActivity.class, awaitStarted(main)).get();
        await(() -> text(shown, R.id.registrationNumber).equals("91430102MA4L000002"));
        assertEquals("未上线", text(shown, R.id.go_online));
        assertEquals("2020-3-5", text(shown, R.id.cerStart));
        assertEquals("2030-3-4", text(shown, R.id.cerEnd));
        // The checked selec_time box reflects what was saved. Saving again unchanged must keep
        // longTerm 2 with both date strings, and a licence url ending in /files/licence.png.
        assertTrue(((CheckBox) shown.findViewById(R.id.selec_time)).isChecked());
        assertEquals("修改成功，等待审核！", toastAfter(shown.findViewById(R.id.confirm)));
        Map<?, ?> again = (Map<?, ?>) server.store.merchant("m1001").get("certificate");
        assertEquals(Arrays.asList(2L, "2020-3-5", "2030-3-4"), Arrays.asList(again.get("longTerm"), again.get("beginTime"), again.get("endTime")));
        assertTrue(String.valueOf(again.get("licenceUrl")).endsWith("/files/licence.png"));
    }

    @Test
    public void certificatesAddedByAStoreOnceItsNameAndLocationAreSet() throws Exception {
        // The new shop first gets a name and a map position through the store-info editors, and
        // the add screen later shows that saved name.
        locateAt(28.1958, 112.9772);
        Intent info = storeInfo(signIn("13700137000", "new789"));
        MerchantNameActivity name = editor(info, R.id.storeR1, MerchantNameActivity.class);
        ((EditText) name.findViewById(R.id.edit_m_name)).setText("湘江新店");
        name.findViewById(R.id.merchant_btn).performClick();
        toast("门店名称已保存");
        GeographicalPositionActivity geo = editor(info, R.id.storeR4, GeographicalPositionActivity.class);
        await(() -> text(geo, R.id.regionText).equals("五一广场商圈"));
        pickOnMap(geo, "门店位置名称", "解放路99号");
        geo.findViewById(R.id.position_btn).performClick();
        toast("地理位置已保存");

        MainActivity main = signIn("13700137000", "new789");
        main.findViewById(R.id.more_btn).performClick();
        // Waiting for the user name makes sure the My tab has loaded the account before
        // certificates is clicked; for this shop, the click must open CertificatesAddActivity and
        // not the view screen.
        await(() -> text(main, R.id.my_user_name).endsWith("13700137000"));
        CertificatesAddActivity add = openFrom(main, R.id.certificates, CertificatesAddActivity.class).get();
        assertEquals("湘江新店", text(add, R.id.shopName));
        View save = add.findViewById(R.id.confirm);
        // With no picture at all, the empty-licence toast comes before any field check.
        assertEquals("营业执照不可为空！", toastAfter(save));
        pickLicence(add);
        pick(add, R.id.licenceImage, 120);
        ImageView licence = add.findViewById(R.id.businessLicenceImage);
        // The drawable is kept before a cancelled crop and then compared by identity, which shows
        // that cancelling leaves the earlier picture in place.
        Drawable picked = licence.getDrawable();
        pick(add, R.id.businessLicenceImage, 0);
        assertSame(picked, licence.getDrawable());
        ((EditText) add.findViewById(R.id.registrationNumber)).setText("92430102MA4L000009");
        ((EditText) add.findViewById(R.id.quaName)).setText("湘江新店");
        ((EditText) add.findViewById(R.id.placeBusiness)).setText("解放路99号");
        ((EditText) add.findViewById(R.id.person)).setText("李红");
        add.findViewById(R.id.cer_edit).performClick();
        // The type list lives in a popup; row(types, 2) lays the whole list out so that the third
        // entry is bound before it is clicked.
        RecyclerView types = shadowOf(add.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cer_recycler);
        row(types, 2).findViewById(R.id.item_cer).performClick();
        assertEquals("食品流通许可证", text(add, R.id.cer_edit));
        add.findViewById(R.id.long_term).performClick();
        assertEquals("请选择开始时间！", toastAfter(save));
        // After long_term asks for a start date, clicking selec_time lets the save go through
        // without any dates.
        add.findViewById(R.id.selec_time).performClick();
        refused("m1002", () -> assertEquals("失败，请重试！", toastAfter(save)));
        assertEquals("修改成功，等待审核！", toastAfter(save));
        assertTrue(add.isFinishing());
        Map<?, ?> kept = (Map<?, ?>) server.store.merchant("m1002").get("certificate");
        // The two images were cropped to 200 and 120, so the stored files must differ byte for
        // byte.
        assertFalse(Arrays.equals(server.store.file(name(kept.get("businessLicenceUrl"))), server.store.file(name(kept.get("licenceUrl")))));

        CertificatesActivity shown = openFrom(main, R.id.certificates, CertificatesActivity.class).get();
        await(() -> text(shown, R.id.registrationNumber).equals("92430102MA4L000009"));
        assertEquals("李红", text(shown, R.id.person));
        assertEquals("食品流通许可证", text(shown, R.id.cer_edit));
        assertEquals("未上线", text(shown, R.id.go_online));
    }

    private static String name(Object path) {
        // Drops the "/files/" prefix to get the key that server.store.file takes; for example
        // "/files/licence.png" gives "licence.png".
        return String.valueOf(path).substring("/files/".length());
    }

    @Test
    public void pushSwitchesAreKept() {
        MainActivity main = myTab();
        GeneralSettingsActivity settings = openFrom(main, R.id.generalSettings, GeneralSettingsActivity.class).get();
        RecyclerView list = settings.findViewById(R.id.message_recycler);
        // Three switch rows are expected; row 0 is the order-notification switch.
        await(() -> count(list) == 3);
        assertEquals("订单通知", text(row(list, 0), R.id.textView));
        // Row 0 is turned off and row 2 is turned on, so after a reload row 0 must be unchecked
        // and rows 1 and 2 checked, which is the i != 0 check below.
        assertEquals("已关闭订单通知", toastAfter(row(list, 0).findViewById(R.id.pushNotification)));
        assertEquals("已开启系统消息", toastAfter(row(list, 2).findViewById(R.id.pushNotification)));

        GeneralSettingsActivity again = openFrom(main, R.id.generalSettings, GeneralSettingsActivity.class).get();
        RecyclerView reloaded = again.findViewById(R.id.message_recycler);
        await(() -> count(reloaded) == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(i != 0, ((CheckBox) row(reloaded, i).findViewById(R.id.pushNotification)).isChecked());
        }
    }

    @Test
    public void feedbackIsKeptUnlessEmpty() {
        FeedBackActivity feed = openFrom(myTab(), R.id.feedback, FeedBackActivity.class).get();
        View send = feed.findViewById(R.id.feed_btn);
        // An empty text and " - " are both refused. The accepted text is stored with its inner
        // space removed and tied to shop m1001.
        assertEquals("反馈内容不可为空！", toastAfter(send));
        ((EditText) feed.findViewById(R.id.feedContext)).setText(" - ");
        assertEquals("反馈内容不可为空！", toastAfter(send));
        ((EditText) feed.findViewById(R.id.feedContext)).setText("希望增加 夜间结算");
        assertEquals("感谢您的反馈", toastAfter(send));
        assertTrue(feed.isFinishing());
        List<Store.Row> kept = server.store.table("feedbacks");
        assertEquals("希望增加夜间结算", kept.get(0).get("content"));
        assertEquals("m1001", kept.get(0).get("shopId"));
    }

    @Test
    public void aboutUsOpensPagesCallsAndChecksTheVersion() throws Exception {
        AboutUsActivity about = openFrom(myTab(), R.id.about_us, AboutUsActivity.class).get();
        Intent[] page = new Intent[1];
        // The introduction is clicked again and again until the started intent carries a URL,
        // since that URL comes from an asynchronous answer; the page is then fetched and must
        // contain its heading.
        await(() -> {
            about.findViewById(R.id.company_introduction).performClick();
            return (page[0] = nextScreen(about)).getStringExtra("URL") != null;
        });
        assertEquals("公司介绍", page[0].getStringExtra("NAME"));
        assertTrue(new String(fetch(page[0].getStringExtra("URL")), StandardCharsets.UTF_8).contains("<h1>公司介绍</h1>"));
        // The agreement and policy URLs must be built on RequestUrl.myurl with port 27001, and
        // these clicks are not waited on.
        about.findViewById(R.id.fuwuxieyi).performClick();
        assertEquals(RequestUrl.myurl + ":27001/share/page/service/agreement/merchant", nextScreen(about).getStringExtra("URL"));
        about.findViewById(R.id.yinsizhengce).performClick();
        assertEquals(RequestUrl.myurl + ":27001/share/page/privacy/policy", nextScreen(about).getStringExtra("URL"));

        // Drains any intents still queued, so the call checks below only see what the phone tap
        // starts.
        while (shadowOf(about).getNextStartedActivity() != null) {
            continue;
        }
        about.findViewById(R.id.usPhone).performClick();
        // Without the permission, the first tap only requests CALL_PHONE, which shows up as one
        // REQUEST_PERMISSIONS intent and nothing more; after the grant, taps repeat until a tel:
        // intent for the shop line appears.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(about).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(about).getNextStartedActivity().getAction());
        assertNull(shadowOf(about).getNextStartedActivity());
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        await(() -> {
            about.findViewById(R.id.usPhone).performClick();
            Intent call = shadowOf(about).getNextStartedActivity();
            return call != null && "tel:400-800-1234".equals(call.getDataString());
        });

        assertEquals("1.0.0已是最新版本！", toastAfter(about.findViewById(R.id.version_checking)));
    }

    @Test
    public void adCountsDownThenOpensCodeSignIn() {
        AdActivity ad = open(AdActivity.class, new Intent());
        assertEquals("跳过广告3s", text(ad, R.id.adSecond));
        // The label reads 3s at first and 2s after one second; after 2.2 more seconds, 3.2 in all,
        // the screen has started code sign-in and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过广告2s", text(ad, R.id.adSecond));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals(CodeLogonActivity.class.getName(), nextScreen(ad).getComponent().getClassName());
        assertTrue(ad.isFinishing());

        AdActivity skipped = open(AdActivity.class, new Intent());
        // Tapping the countdown label skips the wait and leads to the same code sign-in screen.
        skipped.findViewById(R.id.adSecond).performClick();
        assertEquals(CodeLogonActivity.class.getName(), nextScreen(skipped).getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void certificateFormTogglesValidityAndPicksDates() {
        CertificatesModifyActivity modify = open(CertificatesModifyActivity.class, new Intent());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Opened with an empty intent, the form shows today's date in yyyy-MM-dd, and the end-date
        // row stays hidden until selec_time is clicked, which leaves long_term unchecked.
        assertEquals(today, text(modify, R.id.cerStart));
        assertEquals(View.GONE, modify.findViewById(R.id.cer_re).getVisibility());
        modify.findViewById(R.id.selec_time).performClick();
        assertEquals(View.VISIBLE, modify.findViewById(R.id.cer_re).getVisibility());
        assertFalse(((CheckBox) modify.findViewById(R.id.long_term)).isChecked());
        modify.findViewById(R.id.cerEnd).performClick();
        // Confirming the end picker unchanged gives today's date.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals(today, text(modify, R.id.cerEnd));
        modify.findViewById(R.id.cerEnd).performClick();
        // The picker sheet is the first child of the dialog content; the first NumberPicker inside
        // its second child is spun, and the end date must then start with next year.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        spin((NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(text(modify, R.id.cerEnd).startsWith((Integer.parseInt(today.substring(0, 4)) + 1) + "-"));
    }

    @Test
    public void payPasswordScreenClosesOnBack() {
        AddPayPasswordActivity pay = open(AddPayPasswordActivity.class, new Intent());
        // The return button finishes the screen.
        pay.findViewById(R.id.returns).performClick();
        assertTrue(pay.isFinishing());
    }
}
