/*
 * Exercises the home tab of the main screen end to end under Robolectric: sales figures by period,
 * entries gated to the store manager, the banner carousel, code verification by keypad and by
 * camera, verification history, activities on sale, the version check and push handling. Before
 * each test the backend is restarted, so each test begins from the data file's records even though
 * several tests verify codes or edit rows. Small helpers find the home fragment's view, type
 * codes, wait for a dialog of a given class, pick dates and read which drawable a banner dot was
 * built from. The tests chain them as a user would, building each new screen from the intent the
 * previous one started.
 */
package cn.mitanor.merchantJS;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.MerchantServer;
import cn.jpush.android.api.JPushInterface;
import cn.mitanor.merchantJS.jpush.MyReceiver;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.main.CodeValidationActivity;
import cn.mitanor.merchantJS.view.activity.main.YZ.AllActivitiesActivity;
import cn.mitanor.merchantJS.view.activity.main.YZ.AllVerifyHistoryActivity;
import cn.mitanor.merchantJS.view.activity.main.YZ.CouponActivity;
import cn.mitanor.merchantJS.view.activity.main.YZ.CouponSearchActivity;
import cn.mitanor.merchantJS.view.activity.main.zxing2.android.CaptureActivity;
import cn.mitanor.merchantJS.view.dialog.IsDialog;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog2;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog3;
import cn.mitanor.merchantJS.view.dialog.ZxingConsumerDialog;
import cn.mitanor.merchantJS.view.dialog.ZxingErrorDialog;
import cn.mitanor.merchantJS.view.dialog.ZxingExpireDialog;
import cn.mitanor.merchantJS.view.dialog.ZxingSuccessDialog;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;

import static cn.mitanor.merchantJS.AlbumStaffTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: J08-J15, J69, J70. Each test starts from the data file's records. */
public class HomeTest extends BackendTestBase {

    @Before
    public void freshBackend() throws Exception {
        // The old server is stopped before a new one is started, and the new instance replaces the
        // shared server field that the tests read the store from.
        server.stop();
        server = MerchantServer.start();
    }

    private static View home(MainActivity main) {
        // The home tab is the fragment placed in main_fragment; every home control is looked up in
        // its root view.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
    }

    private static void awaitFigures(View home, String paid, String proving, int count) {
        // All three texts must match in one evaluation, so a moment where the money has changed
        // but the count has not still fails; the count sits inside a fixed label, so a count of 4
        // must read 购劵【验票数:4】.
        await(() -> text(home, R.id.main_paidMoney).equals(paid) && text(home, R.id.main_provingMoney).equals(proving)
                && text(home, R.id.couNum).equals("购劵【验票数:" + count + "】"));
    }

    /** Types a code on the keypad and confirms it. */
    private static void typeCode(CodeValidationActivity screen, String code) {
        // The array index is the digit, so digit - '0' maps a character such as '7' to btn_7; the
        // code must therefore contain only the digits 0 to 9.
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char digit : code.toCharArray()) {
            screen.findViewById(keys[digit - '0']).performClick();
        }
        screen.findViewById(R.id.btn_1122).performClick();
    }

    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        // The class and the showing state of the latest dialog are checked together, so an earlier
        // dialog of another class, or a dismissed one of this class, does not end the wait.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static CodeValidationActivity codeScreen(MainActivity main) {
        // The code screen is built from the intent awaitStarted reports for the main screen after
        // the home tile is tapped.
        home(main).findViewById(R.id.mian_code_validation).performClick();
        return open(CodeValidationActivity.class, awaitStarted(main));
    }

    @Test
    public void figuresFollowTheVerifiedCouponsOfEachPeriod() {
        MainActivity main = signIn();
        View home = home(main);
        await(() -> text(home, R.id.ment_storeName).equals("阳光便利店"));
        // Today's figures begin at zero, while yesterday and the last seven days come from the
        // verified coupons already in the records.
        awaitFigures(home, "0.00", "0.00", 0);
        home.findViewById(R.id.main_yesterday).performClick();
        awaitFigures(home, "8.00", "9.90", 1);
        home.findViewById(R.id.main_sevendays).performClick();
        awaitFigures(home, "64.00", "74.70", 4);

        // Verifying 123456789012 now and then switching back to today shows that the new
        // verification is counted in today's figures.
        CodeValidationActivity screen = codeScreen(main);
        typeCode(screen, "123456789012");
        awaitDialog(ZxingConsumerDialog.class).findViewById(R.id.confirm).performClick();
        awaitDialog(ZxingSuccessDialog.class);
        home.findViewById(R.id.main_today).performClick();
        awaitFigures(home, "40.00", "45.00", 1);
    }

    @Test
    public void onlyTheStoreManagerOpensTheGatedEntries() {
        MainActivity main = signIn();
        View home = home(main);
        // The manager's first tap can come before the entry responds, so the tap is repeated
        // inside the condition until it starts a screen.
        await(() -> {
            home.findViewById(R.id.main_financial).performClick();
            return nextScreen(main) != null;
        });
        home.findViewById(R.id.main_evalustion).performClick();
        assertNotNull(nextScreen(main));

        MainActivity clerk = signIn("13900139000", "clerk456");
        View clerkHome = home(clerk);
        Object clerkFragment = clerk.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The clerk's taps run only after the fragment's private patternType field reaches 2.
        await(() -> (int) ReflectionHelpers.getField(clerkFragment, "patternType") == 2);
        // Each gated entry must raise an IsDialog and start no screen; dismissing that dialog
        // keeps the next pass's latest-dialog check tied to its own tap.
        for (int entry : new int[]{R.id.main_evalustion, R.id.main_financial, R.id.my_activities}) {
            clerkHome.findViewById(entry).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof IsDialog);
            assertNull(nextScreen(clerk));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void bannersShowTheirImagesAndOpenWhatTheirTypeSays() {
        MainActivity main = signIn();
        View home = home(main);
        ViewGroup dots = home.findViewById(R.id.main_ll);
        // Two dots means two banners have loaded; the first page's image must also hold a drawable
        // before the carousel is checked.
        await(() -> dots.getChildCount() == 2);
        ViewPager pager = home.findViewById(R.id.mian_viewpager);
        await(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        litDotMovesOn(dots);
        // Tapping every page covers both kinds of banner: one answers with the 未安装 toast, the
        // other opens InvitationCodeActivity with the banner's name and URL.
        tapEveryBanner(pager);
        assertEquals("未安装", ShadowToast.getTextOfLatestToast());
        Intent page = nextScreen(main);
        assertEquals(InvitationCodeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新春商家扶持计划", page.getStringExtra("NAME"));
        assertTrue(page.getStringExtra("URL").endsWith("/share/page/banner/newyear"));
    }

    @Test
    public void aRefreshRebuildsTheDotsAndABannerWithoutUrlStillOpens() {
        MainActivity main = signIn();
        View home = home(main);
        ViewGroup dots = home.findViewById(R.id.main_ll);
        ViewPager pager = home.findViewById(R.id.mian_viewpager);
        await(() -> dots.getChildCount() == 2);
        // Idling 2.5 seconds moves the carousel on before the refresh, so the rebuilt dots must
        // once more start with the first one lit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        // The first banner's url is cleared in the store, so the refreshed banner has none, and
        // the page it opens then carries a null URL extra.
        server.store.table("banners").get(0).put("url", null);
        // The old adapter is kept so the wait can tell when the refresh has installed a new one.
        Object before = pager.getAdapter();
        drag(home.findViewById(R.id.swipe), 300);
        await(() -> pager.getAdapter() != before);
        assertEquals(2, dots.getChildCount());
        litDotMovesOn(dots);
        tapEveryBanner(pager);
        Intent page = nextScreen(main);
        assertEquals("新春商家扶持计划", page.getStringExtra("NAME"));
        assertNull(page.getStringExtra("URL"));
    }

    @Test
    public void aClosedHomeStopsItsBannerAndLetsLateAnswersGo() {
        signIn();
        synchronized (server.store) {
            // The first main screen is set up and destroyed while this thread holds the store's
            // monitor, so any server work that locks the same store must wait until that screen is
            // gone.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup dots = main.get().findViewById(R.id.main_ll);
        await(() -> dots.getChildCount() == 2);
        // Once every answer is in, the second screen is destroyed; two more seconds of looper time
        // leave the first dot lit, so the carousel stopped with its screen.
        awaitAllAnswers();
        main.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(R.drawable.shape_oval, dot(dots, 0));
    }

    /** The first of the two dots is lit, and two seconds later the second. */
    private static void litDotMovesOn(ViewGroup dots) {
        assertEquals(R.drawable.shape_oval, dot(dots, 0));
        assertEquals(R.drawable.shape_unoval, dot(dots, 1));
        // Two seconds of looper time moves the carousel exactly one step here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(R.drawable.shape_unoval, dot(dots, 0));
        assertEquals(R.drawable.shape_oval, dot(dots, 1));
    }

    private static void tapEveryBanner(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
    }

    private static int dot(ViewGroup dots, int index) {
        // Each dot is a group whose first child carries the background; the shadow reports the
        // resource the drawable was created from, such as R.drawable.shape_oval for a lit dot.
        return shadowOf(((ViewGroup) dots.getChildAt(index)).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aScannedCodeIsCheckedAsATypedOne() throws Exception {
        MainActivity main = signIn();
        home(main).findViewById(R.id.szanZxing).performClick();
        // The scan tile first asks for the camera; the grant is recorded in the shadow application
        // and also reported through onRequestPermissionsResult, after which CaptureActivity is
        // started for a result.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The capture screen's private camera field is read by reflection, and its preview size is
        // set to 240 by 240 to match the frame built below.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        // One synthetic frame passed through the preview callback makes the capture screen finish,
        // and its result intent is handed back to the main screen as a RESULT_OK reply.
        shadowOf(camera).invokePreviewCallback(frame("123456789012", 240));
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        // The returned code opens the code screen, which fills the code field and shows the
        // consumer dialog just as a typed code does.
        CodeValidationActivity screen = open(CodeValidationActivity.class, awaitStarted(main));
        ZxingConsumerDialog consumer = awaitDialog(ZxingConsumerDialog.class);
        assertEquals("3", text(consumer.getWindow().getDecorView(), R.id.zxingT5));
        assertEquals("50元代金券，满100元可用，每桌限用2张", text(consumer.getWindow().getDecorView(), R.id.zxingT6));
        assertEquals("123456789012", text(screen.getWindow().getDecorView(), R.id.setCoilingCode));
    }

    /** An NV21 preview frame whose luminance shows the code as a QR image. */
    private static byte[] frame(String code, int size) throws Exception {
        // NV21 holds a full-size luminance plane followed by interleaved chroma at half the
        // samples, so a 240 by 240 frame needs 240 * 240 * 3 / 2 = 86400 bytes.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Set modules become black (0) and the rest white (255); matrix.get takes x before
                // y while the plane is row-major, hence the index y * size + x.
                nv21[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // Every chroma byte is set to 128, the neutral value, so the frame carries no colour.
        java.util.Arrays.fill(nv21, size * size, nv21.length, (byte) 128);
        return nv21;
    }

    @Test
    public void aTypedCodeIsVerifiedAndCountedAsUsed() {
        MainActivity main = signIn();
        CodeValidationActivity screen = codeScreen(main);
        typeCode(screen, "123456789012");
        ZxingConsumerDialog consumer = awaitDialog(ZxingConsumerDialog.class);
        // activity_add is tapped before confirming, and the whole flow is then repeated with the
        // same code.
        consumer.findViewById(R.id.activity_add).performClick();
        consumer.findViewById(R.id.confirm).performClick();
        ZxingSuccessDialog success = awaitDialog(ZxingSuccessDialog.class);
        success.findViewById(R.id.goOn).performClick();

        typeCode(screen, "123456789012");
        // The same consumer dialog instance is expected to show again, now with zxingT5 at 1.
        await(() -> "1".equals(text(consumer.getWindow().getDecorView(), R.id.zxingT5)) && consumer.isShowing());
        // The expected 2L is a Long, and assertEquals compares boxed objects here, so the store
        // must hold used as a Long and not an Integer.
        assertEquals(2L, server.store.find("orders", "couponCode", "123456789012").get("used"));
    }

    @Test
    public void usedUnknownAndEmptyCodesAreRefused() {
        MainActivity main = signIn();
        CodeValidationActivity screen = codeScreen(main);
        // Confirming with nothing typed is refused on the screen itself with a toast.
        screen.findViewById(R.id.btn_1122).performClick();
        assertEquals("请输入优惠劵码！", ShadowToast.getTextOfLatestToast());

        // An already used code brings the expired dialog; the unknown code below brings the error
        // dialog with its message.
        typeCode(screen, "223344556677");
        awaitDialog(ZxingExpireDialog.class);

        screen = codeScreen(main);
        typeCode(screen, "667788990011");
        ZxingErrorDialog error = awaitDialog(ZxingErrorDialog.class);
        assertEquals("优惠劵码不存在，请核对后重试", text(error.getWindow().getDecorView(), R.id.error));
        // With the error dialog cancelled and the server stopped, confirming the still-typed code
        // must bring the same dialog instance back reading 连接失败, and goHome then finishes the code
        // screen.
        error.cancel();
        server.stop();
        screen.findViewById(R.id.btn_1122).performClick();
        await(error::isShowing);
        assertEquals("连接失败", text(error.getWindow().getDecorView(), R.id.error));
        error.findViewById(R.id.goHome).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void pickDate(Activity screen, int field, LocalDate date) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, hence getMonthValue() - 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void verificationHistoryKeepsToTheDates() {
        MainActivity main = signIn();
        home(main).findViewById(R.id.main_verify_history).performClick();
        CouponActivity history = open(CouponActivity.class, awaitStarted(main));
        RecyclerView list = history.findViewById(R.id.coupon_recycler);
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("在售活动2个", text(history.getWindow().getDecorView(), R.id.t4));
        // The four time texts are compared with a copy sorted in reverse string order; for
        // date-time strings of one fixed format that order is newest first.
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            times.add(text(row(list, i), R.id.coupon_tiem));
        }
        List<String> newestFirst = new ArrayList<>(times);
        newestFirst.sort(Collections.reverseOrder());
        assertEquals(newestFirst, times);

        // Narrowing the range to four days back through yesterday leaves two rows, and t2 reads 2
        // as well.
        pickDate(history, R.id.startTime, LocalDate.now().minusDays(4));
        pickDate(history, R.id.endTime, LocalDate.now().minusDays(1));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", text(history.getWindow().getDecorView(), R.id.t2));
        row(list, 0).findViewById(R.id.coupon_item).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("445 566 778 899", text(details.getWindow().getDecorView(), R.id.coupon_number));

        history.findViewById(R.id.coupon_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(CouponSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        CouponSearchActivity searchScreen = Robolectric.buildActivity(CouponSearchActivity.class, search.intent).setup().get();
        // The search screen's text box and button are reached as the first and second children of
        // the content root's first child, without ids.
        ViewGroup box = (ViewGroup) ((ViewGroup) searchScreen.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) box.getChildAt(0)).setText("445566778899");
        box.getChildAt(1).performClick();
        assertTrue(searchScreen.isFinishing());
        // The search result is delivered back to the history screen, which answers with a toast
        // naming couponNumber.
        shadowOf(history).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
        assertEquals("收到couponNumber", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceNumbersAreCalled() {
        MainActivity main = signIn();
        home(main).findViewById(R.id.transaction_record).performClick();
        CouponActivity history = open(CouponActivity.class, awaitStarted(main));
        // The phone tap waits until the private mobile field is filled, so the numbers are present
        // when the dialog shows.
        await(() -> ReflectionHelpers.getField(history, "mobile") != null);
        history.findViewById(R.id.contact_telephone).performClick();
        Dialog numbers = ShadowDialog.getLatestDialog();
        assertEquals("13312345678", text(numbers.getWindow().getDecorView(), R.id.coupon_phone2));
        numbers.findViewById(R.id.coupon_phone1).performClick();
        // Tapping the first number starts an ACTION_CALL intent whose tel: URI carries that
        // number.
        Intent call = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void activitiesOnSaleOpenTheirVerifications() {
        MainActivity main = signIn();
        home(main).findViewById(R.id.main_verify_history).performClick();
        CouponActivity history = open(CouponActivity.class, awaitStarted(main));
        history.findViewById(R.id.ciew_activity).performClick();
        AllActivitiesActivity onSale = open(AllActivitiesActivity.class, awaitStarted(history));
        RecyclerView list = onSale.findViewById(R.id.activity_recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Dates with no activity show the no-data panel; dates with some bring the list back.
        pickDate(onSale, R.id.endTime, LocalDate.of(2000, 1, 1));
        await(() -> onSale.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        pickDate(onSale, R.id.endTime, LocalDate.now().plusYears(1));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, onSale.findViewById(R.id.youLinear).getVisibility());

        // The second activity row opens its verification records, which must hold two rows.
        row(list, 1).findViewById(R.id.coupon_item).performClick();
        AllVerifyHistoryActivity records = open(AllVerifyHistoryActivity.class, awaitStarted(onSale));
        RecyclerView verified = records.findViewById(R.id.all_verify_recycler);
        await(() -> verified.getAdapter().getItemCount() == 2);
    }

    @Test
    public void versionCheckOffersOrForcesTheUpdate() throws Exception {
        // Landscape qualifiers give a shorter screen, so assertFitsTheScreen checks the update
        // dialogs against the smaller height.
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity current = signIn();
        Object fragment = current.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // The check that no update dialog appeared runs only after the fragment's private context
        // field is set, so it is not made before the fragment is ready.
        await(() -> ReflectionHelpers.getField(fragment, "context") != null);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof PublictwoNoticeDialog2 || d instanceof PublictwoNoticeDialog3));

        // Changing the shadow package manager's mutable PackageInfo alters the version name that
        // the next sign-in runs with: 0.9.5 brings PublictwoNoticeDialog2, and 0.8.0 brings
        // PublictwoNoticeDialog3.
        PackageInfo installed = shadowOf(current.getPackageManager()).getInternalMutablePackageInfo(current.getPackageName());
        installed.versionName = "0.9.5";
        MainActivity main = signIn();
        assertFitsTheScreen(awaitDialog(PublictwoNoticeDialog2.class)).findViewById(R.id.bttoNotice).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download address is fetched with AlbumStaffTest.fetch, and the page it returns must
        // contain the download heading.
        assertTrue(new String(fetch(download.getDataString()), StandardCharsets.UTF_8).contains("<h1>商家端下载</h1>"));

        installed.versionName = "0.8.0";
        main = signIn();
        assertFitsTheScreen(awaitDialog(PublictwoNoticeDialog3.class)).findViewById(R.id.btKnowNotice).performClick();
        // Both update dialogs lead to the same download address.
        assertEquals(download.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** The dialog is no taller than the screen (in landscape too). */
    static Dialog assertFitsTheScreen(Dialog dialog) {
        // The root's layout height is compared with the display height in pixels; MATCH_PARENT and
        // WRAP_CONTENT are negative constants, so either one passes.
        int height = dialog.findViewById(R.id.llAllLayout).getLayoutParams().height;
        assertTrue(height + " px", height <= dialog.getContext().getResources().getDisplayMetrics().heightPixels);
        return dialog;
    }

    @Test
    public void pushAliasIsTheMerchantAndAlertsBecomeNotifications() {
        signIn();
        // The alias set at sign-in is the merchant id m1001.
        assertEquals("m1001", JPushInterface.getAlias());
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A custom message broadcast must post no notification at all.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, "自定义"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        // A notification broadcast stores its alert in MyReceiver.MESSAGE and posts notification 1
        // on channel 1, which is named after the alert.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(context.getPackageName()).putExtra(JPushInterface.EXTRA_ALERT, "您有一张新的核销订单"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您有一张新的核销订单", MyReceiver.MESSAGE);
        // Masking with FLAG_ONGOING_EVENT must give 0, so the posted notification is not marked as
        // ongoing.
        assertEquals(0, shadowOf(notifications).getNotification(1).flags & android.app.Notification.FLAG_ONGOING_EVENT);
        assertEquals("您有一张新的核销订单", notifications.getNotificationChannel("1").getName());
    }
}
