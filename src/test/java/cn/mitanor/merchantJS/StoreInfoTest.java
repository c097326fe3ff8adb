/*
 * Exercises the store-information screen of the signed-in shop and each editor it opens, running
 * the app's activities under Robolectric against an in-process MerchantServer whose store the
 * tests read and change. storeInfo captures the intent the My tab starts; shown reopens the screen
 * from it whenever a test needs the values after a save, and editor opens the screen and follows
 * one of its rows to an editor. The static helpers turn wheels, read popups, find views by text,
 * wait for toasts, simulate a GPS fix and pass activity results back, and StoreHoursTest imports
 * several of them.
 */
package cn.mitanor.merchantJS;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.MerchantServer;
import backend.Store;

import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.my.BusinessStatusActivity;
import cn.mitanor.merchantJS.view.activity.my.GeographicalPositionActivity;
import cn.mitanor.merchantJS.view.activity.my.MerchantCategoryActivity;
import cn.mitanor.merchantJS.view.activity.my.MerchantLabelActivity;
import cn.mitanor.merchantJS.view.activity.my.MerchantNameActivity;
import cn.mitanor.merchantJS.view.activity.my.ModifyPhoneActivity;
import cn.mitanor.merchantJS.view.activity.my.RegionActivity;
import cn.mitanor.merchantJS.view.activity.my.StoreInformationActivity;
import cn.mitanor.merchantJS.view.activity.my.StoreRecordActivity;
import cn.mitanor.merchantJS.view.activity.my.Location.Main2Activity;
import cn.mitanor.merchantJS.view.activity.my.city.CityPickerActivity;
import cn.mitanor.merchantJS.view.utils.NumberPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J47, J52-J54, J75, J76: the store's information and its editors, from the My tab. */
public class StoreInfoTest extends BackendTestBase {

    /** The intent with which the My tab's merchant row opens the store information of the signed-in shop. */
    static Intent storeInfo(MainActivity main) {
        // more_btn shows the My tab; the user-name text only grows past its fixed prefix once the
        // account answer fills it in, so the merchant row is tapped after that.
        main.findViewById(R.id.more_btn).performClick();
        await(() -> text(main, R.id.my_user_name).length() > "管理员账号：".length());
        main.findViewById(R.id.merchant_lin).performClick();
        // The intent is returned rather than a screen, so each caller can open a fresh
        // store-information screen from it as often as it needs.
        return awaitStarted(main);
    }

    /** Opens the store information and, through the row, the editor it starts. */
    static <T extends Activity> T editor(Intent info, int row, Class<T> type) {
        // shown waits for the first answer, so the row is tapped only once the screen holds data.
        StoreInformationActivity screen = shown(info);
        screen.findViewById(row).performClick();
        // awaitStarted yields the intent the row tap started, and open builds the editor of the
        // given type from it.
        return open(type, awaitStarted(screen));
    }

    /** The store information of the signed-in shop once its answer is shown. */
    static StoreInformationActivity shown(Intent info) {
        StoreInformationActivity screen = open(StoreInformationActivity.class, info);
        // merchantStatus reads 未设置 until the answer arrives; any other text, the unset shop's 筹建中
        // included, means the answer has been shown.
        await(() -> !text(screen, R.id.merchantStatus).equals("未设置"));
        return screen;
    }

    /**
     * Counts the items of the adapter on the RecyclerView with that id; the list must already have
     * an adapter, or the call on null throws.
     */
    static int count(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter.getItemCount();
    }

    /** Taps a wheel below its middle row, moving it on by one entry. */
    static void turn(View popup, int wheel, int times) {
        NumberPickerView picker = popup.findViewById(wheel);
        for (int i = 0; i < times; i++) {
            // Each turn is a down and an up at the same point, so it is a tap with no drag; y
            // 10000 lies below any row of a wheel this size, so every tap lands below the middle
            // row.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10000, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10000, 0));
        }
    }

    static View popup() {
        // Reads the latest popup the application has shown, so callers use it right after the
        // action that opens the popup they want.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Turns the category wheel that the tapped view opens on by so many entries and confirms it. */
    static void pick(View tapped, int turns) {
        // The popup that was latest before the tap is kept so the wait can tell when a new one has
        // replaced it; without it an earlier popup would pass as the new one.
        PopupWindow older = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapped.performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != older);
        View wheel = popup();
        // Top-category and sub-category popups use different wheel and confirm ids, so the
        // presence of valuepicker tells which one opened: largeClass gives valuepicker with
        // tv_selectWeek, a row's item_name gives valuepickerSmall with tv_selectSmall.
        boolean top = wheel.findViewById(R.id.valuepicker) != null;
        turn(wheel, top ? R.id.valuepicker : R.id.valuepickerSmall, turns);
        wheel.findViewById(top ? R.id.tv_selectWeek : R.id.tv_selectSmall).performClick();
    }

    /** The view under view showing the text, or the hint when it has no text. */
    static View withText(View view, String text) {
        // When the text is empty the hint is compared instead; String.valueOf turns a null hint
        // into the string null rather than throwing.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint()))) {
            return view;
        }
        // Searches depth first in child order, so the first match in layout order wins; for a view
        // that is not a group the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a toast with the text; other screens of the app may toast meanwhile. */
    static void toast(String text) {
        try {
            // showedToast looks at every toast shown so far, so a later toast from another screen
            // cannot hide the one sought.
            await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError timedOut) {
            // If await gives up with an AssertionError, comparing with the latest toast fails
            // again with a message that names the toast actually shown.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    static void locateAt(double lat, double lng) {
        // Both location permissions are granted before the fix so the app's location request is
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // A Location's time is 0 unless set, so the fix gets the current time.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation on the shadow LocationManager hands the fix to the registered
        // listeners.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    static void give(Activity from, Activity to, ShadowActivity.IntentForResult request) {
        // Delivers the result code and intent that from has set to to, under the request that to
        // started, as if from had finished and returned.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Opens the map from the location screen, replaces each shown text (or hint) by the text after it, confirms and gives the pick back. */
    static void pickOnMap(GeographicalPositionActivity geo, String... shownThenTyped) {
        geo.findViewById(R.id.mapRe).performClick();
        // The map is started for a result; request code 2 tells it apart from the circle list,
        // which uses 1.
        ShadowActivity.IntentForResult map = shadowOf(geo).getNextStartedActivityForResult();
        assertEquals(2, map.requestCode);
        Main2Activity pick = open(Main2Activity.class, map.intent);
        View form = pick.getWindow().getDecorView();
        // The form counts as ready once its first shown text appears, for example the latitude
        // 28.1958 from the fix.
        await(() -> withText(form, shownThenTyped[0]) != null);
        // Arguments are read in pairs, the text to find and then the text to type, so an odd count
        // reads past the end of the array.
        for (int i = 0; i < shownThenTyped.length; i += 2) {
            ((EditText) withText(form, shownThenTyped[i])).setText(shownThenTyped[i + 1]);
        }
        // The confirm button is found by its text as well, since the form is searched through the
        // decor view.
        withText(form, "确定").performClick();
        give(pick, geo, map);
    }

    @Test
    public void unsetStoreShowsUnsetAndMayNotOpenWithoutAName() {
        // A second account signs in whose shop has nothing set.
        Intent info = storeInfo(signIn("13700137000", "new789"));
        StoreInformationActivity screen = shown(info);
        assertEquals("筹建中", text(screen, R.id.merchantStatus));
        for (int id : new int[]{R.id.merchantName, R.id.addressArea, R.id.classifyName, R.id.merchantPhone, R.id.merchantAddress, R.id.merchantTiem, R.id.merchantLabel}) {
            assertEquals("未设置", text(screen, id));
        }

        // storeR6 opens the status editor; for this shop leadCheck starts checked.
        screen.findViewById(R.id.storeR6).performClick();
        BusinessStatusActivity status = open(BusinessStatusActivity.class, awaitStarted(screen));
        CheckBox open = status.findViewById(R.id.inBusinessCheck);
        assertTrue(((CheckBox) status.findViewById(R.id.leadCheck)).isChecked());
        open.performClick();
        // Turning open on without a name is undone by the screen: the box goes back to unchecked,
        // no toast with that message is shown and the editor stays open.
        await(() -> !open.isChecked());
        assertFalse(ShadowToast.showedToast("商家名称未设置,禁止设置营业中"));
        assertFalse(status.isFinishing());
    }

    @Test
    public void statusIsKeptAndShown() {
        Intent info = storeInfo(signIn());
        // This shop starts open; choosing stop saves at once and closes the editor.
        BusinessStatusActivity status = editor(info, R.id.storeR6, BusinessStatusActivity.class);
        assertTrue(((CheckBox) status.findViewById(R.id.inBusinessCheck)).isChecked());
        status.findViewById(R.id.stopBusinessCheck).performClick();
        toast("营业状态已修改");
        assertTrue(status.isFinishing());
        assertEquals("暂停营业", text(shown(info), R.id.merchantStatus));
    }

    @Test
    public void nameAndPhoneAreKeptShownAndRecorded() throws Exception {
        Intent info = storeInfo(signIn());
        MerchantNameActivity name = editor(info, R.id.storeR1, MerchantNameActivity.class);
        // Saving an empty name only toasts and leaves the editor open.
        name.findViewById(R.id.merchant_btn).performClick();
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.edit_m_name)).setText("阳光便利 二店");
        name.findViewById(R.id.merchant_btn).performClick();
        toast("门店名称已保存");
        assertTrue(name.isFinishing());

        ModifyPhoneActivity phone = editor(info, R.id.storeR3, ModifyPhoneActivity.class);
        phone.findViewById(R.id.phone_btn).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.edit_m_phone)).setText("0731-8888 0000");
        phone.findViewById(R.id.phone_btn).performClick();
        toast("联系方式已保存");

        StoreInformationActivity screen = shown(info);
        // The name and phone come back without their spaces and dash: 阳光便利 二店 becomes 阳光便利二店 and
        // 0731-8888 0000 becomes 073188880000.
        assertEquals("阳光便利二店", text(screen, R.id.merchantName));
        assertEquals("073188880000", text(screen, R.id.merchantPhone));

        // storeR8 opens the change records, newest first: the phone change, then the name change.
        screen.findViewById(R.id.storeR8).performClick();
        StoreRecordActivity record = open(StoreRecordActivity.class, awaitStarted(screen));
        await(() -> count(record, R.id.store_recycler) > 5);
        RecyclerView list = record.findViewById(R.id.store_recycler);
        assertEquals("修改联系方式", text(row(list, 0), R.id.storeName));
        assertEquals("已通过", text(row(list, 0), R.id.storeState));
        assertEquals("修改商家名称", text(row(list, 1), R.id.storeName));

        // A pull that fails shows the empty layout; the next pull that is answered shows the list again.
        server.stop();
        // Dragging the list down 400 pixels starts a refresh pull, which fails while the server is
        // stopped.
        dragList(list, 400);
        await(() -> record.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        // The new server is put back in the shared field so the rest of the test and the store
        // lookups use it.
        server = MerchantServer.start();
        dragList(list, 400);
        await(() -> record.findViewById(R.id.youLinear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void categoryIsPickedOnTheWheelsAndKept() {
        Intent info = storeInfo(signIn());
        MerchantCategoryActivity cate = editor(info, R.id.storeR2, MerchantCategoryActivity.class);
        // Saving before any pick only toasts.
        cate.findViewById(R.id.sudit).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        cate.findViewById(R.id.largeClass).performClick();
        // No popup has been shown yet in this test, so any popup at all means the top wheel has
        // opened.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View tops = popup();
        // Two turns move the top wheel from its first entry to its third, 购物.
        turn(tops, R.id.valuepicker, 2);
        tops.findViewById(R.id.tv_selectWeek).performClick();
        assertEquals("购物", text(cate, R.id.largeClassName));
        await(() -> count(cate, R.id.category_recycler) == 2);
        row(cate.findViewById(R.id.category_recycler), 0).findViewById(R.id.item_name).performClick();
        // The sub-category popup is a new popup, told apart from the top one by its content view.
        await(() -> popup() != tops);
        turn(popup(), R.id.valuepickerSmall, 1);
        popup().findViewById(R.id.tv_selectSmall).performClick();
        cate.findViewById(R.id.sudit).performClick();
        toast("分类已保存");
        assertTrue(cate.isFinishing());
        // The saved path joins the top category, the row and the sub-item with slashes.
        assertEquals("购物/超市便利/超市", text(shown(info), R.id.classifyName));
    }

    @Test
    public void categoryListFollowsEachAnswerAndANewPickDropsThePicksUnderTheOldOne() {
        Intent info = storeInfo(signIn());
        MerchantCategoryActivity cate = editor(info, R.id.storeR2, MerchantCategoryActivity.class);
        // A top category without rows shows the empty layout; the rows a later pick brings show again.
        List<Store.Row> rows = server.store.where("categories", "pid", "3");
        // The rows whose pid is 3 are removed so the top category picked next answers with none;
        // the same Row objects are kept to put back.
        server.store.table("categories").removeAll(rows);
        pick(cate.findViewById(R.id.largeClass), 2);
        await(() -> cate.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        // Adding back the same Row objects lets the next pick of that category find its two rows
        // again.
        server.store.table("categories").addAll(rows);
        pick(cate.findViewById(R.id.largeClass), 2);
        await(() -> count(cate, R.id.category_recycler) == 2);
        assertEquals(View.VISIBLE, cate.findViewById(R.id.youLinear).getVisibility());
        RecyclerView list = cate.findViewById(R.id.category_recycler);
        // A row without sub-items, tapped after a sub-item was picked under another row, is sent alone.
        pick(row(list, 0).findViewById(R.id.item_name), 1);
        // Toasts are cleared so the next toast read can only come from this row tap.
        ShadowToast.reset();
        row(list, 1).findViewById(R.id.item_name).performClick();
        assertEquals("暂无分类", awaitToast());
        assertEquals("分类已保存", tap(cate, R.id.sudit));
        // Only row 1 remains in the saved path: the sub-item picked under row 0 was dropped.
        assertEquals("购物/水果生鲜", text(shown(info), R.id.classifyName));

        // A top category picked after a row and a sub-item is sent alone.
        MerchantCategoryActivity again = editor(info, R.id.storeR2, MerchantCategoryActivity.class);
        // Zero turns confirm the top wheel's first entry.
        pick(again.findViewById(R.id.largeClass), 0);
        await(() -> count(again, R.id.category_recycler) == 2);
        pick(row(again.findViewById(R.id.category_recycler), 0).findViewById(R.id.item_name), 1);
        pick(again.findViewById(R.id.largeClass), 2);
        assertEquals("分类已保存", tap(again, R.id.sudit));
        // The last top pick replaces the row and sub-item picked before it, so the saved path is
        // the top category alone.
        assertEquals("购物", text(shown(info), R.id.classifyName));
    }

    @Test
    public void coverIsPickedCroppedAndUploaded() throws Exception {
        Intent info = storeInfo(signIn());
        // The system recreates the screen while its first answer is on the way: that answer is let go.
        ActivityController<StoreInformationActivity> controller = recreatedWhileLoading(StoreInformationActivity.class, info);
        // controller.get is the screen after the recreate, the one the rest of the test drives.
        StoreInformationActivity screen = controller.get();
        // Camera permission is granted so the 拍照 choice starts the capture intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.circleImageView).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled capture only toasts and starts nothing further.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("点击取消从拍照选择", ShadowToast.getTextOfLatestToast());

        // The system recreates the screen while the camera is in front: the photo still goes to the crop.
        screen.findViewById(R.id.circleImageView).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        camera = shadowOf(screen).getNextStartedActivityForResult();
        // recreate swaps in a new activity; the camera result goes to it, and the crop it starts
        // must read the same Uri the capture was told to write to.
        screen = controller.recreate().get();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(screen).getNextStartedActivityForResult().intent.getData());

        screen.findViewById(R.id.circleImageView).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A gallery pick returns a content Uri, and the screen answers by starting the crop.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // No crop activity runs under Robolectric, so the test writes a 60 by 60 JPEG itself at
        // the path named by the crop's EXTRA_OUTPUT.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try {
            // A refused upload is no success; a recreated screen still finds the cropped file.
            StoreInformationActivity refusing = screen;
            // refused runs the block while shop m1001's requests are refused, so the crop result
            // there ends in the failure toast.
            refused("m1001", () -> {
                shadowOf(refusing).receiveResult(crop.intent, Activity.RESULT_OK, null);
                toast("失败，请重试！");
            });
            // A second recreate checks that the new screen still finds the cropped file from the
            // crop intent's output.
            screen = controller.recreate().get();
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
            toast("上传头像成功！");
        } finally {
            // The cropped file and a compress_-prefixed file beside it are deleted whether or not
            // the upload passed.
            cropped.delete();
            new File(cropped.getParent(), "compress_" + cropped.getName()).delete();
        }
        // The stored icon path must start with /files/cover, and the file it names, with the
        // /files/ prefix cut off, must not be empty.
        String icon = (String) server.store.merchant("m1001").get("icon");
        assertTrue(icon.startsWith("/files/cover"));
        assertTrue(server.store.file(icon.substring("/files/".length())).length > 0);
    }

    @Test
    public void locationIsFixedPickedOnTheMapAndSavedWithTheCirclePicked() {
        // The fix is simulated before signing in, so it is there when the location editor asks.
        locateAt(28.1958, 112.9772);
        Intent info = storeInfo(signIn());
        GeographicalPositionActivity geo = editor(info, R.id.storeR4, GeographicalPositionActivity.class);
        // The circle shown first follows from the fix of 28.1958, 112.9772.
        await(() -> text(geo, R.id.regionText).equals("五一广场商圈"));
        geo.findViewById(R.id.position_btn).performClick();
        assertEquals("地址不可为空！", ShadowToast.getTextOfLatestToast());

        // The map form shows the fix's latitude, its longitude and a name hint; each is replaced:
        // 28.1958 by 28.2178, 112.9772 by 112.9829, and the hint by the address.
        pickOnMap(geo, "28.1958", "28.2178", "112.9772", "112.9829", "门店位置名称", "开福区芙蓉中路1号");
        assertEquals("开福区芙蓉中路1号", text(geo, R.id.addressText));
        // The new coordinates give a different circle than the first fix did.
        await(() -> text(geo, R.id.regionText).equals("开福寺商圈"));

        geo.findViewById(R.id.region).performClick();
        ShadowActivity.IntentForResult circles = shadowOf(geo).getNextStartedActivityForResult();
        assertEquals(1, circles.requestCode);
        RegionActivity region = open(RegionActivity.class, circles.intent);
        await(() -> count(region, R.id.region_recycler) == 5);
        // Row 2 of the five circles is picked and its result handed back to the location screen.
        row(region.findViewById(R.id.region_recycler), 2).findViewById(R.id.itemRegion).performClick();
        give(region, geo, circles);
        assertEquals("溁湾镇商圈", text(geo, R.id.regionText));

        geo.findViewById(R.id.position_btn).performClick();
        toast("地理位置已保存");
        StoreInformationActivity screen = shown(info);
        assertEquals("开福区芙蓉中路1号", text(screen, R.id.merchantAddress));
        assertEquals("溁湾镇商圈", text(screen, R.id.addressArea));
    }

    @Test
    public void aFixThatComesAfterTheMapLetGoOfTheSourceIsStillTaken() {
        // Opened directly with an empty intent, without signing in or the store-information path.
        GeographicalPositionActivity geo = open(GeographicalPositionActivity.class, new Intent());
        // The fix is simulated only after the screen has opened.
        locateAt(28.2178, 112.9829);
        // The map switches its location layer on, which starts a locate, and off before the fix comes.
        geo.activate(fix -> { });
        // deactivate runs before the fix arrives; the circle must still follow that later fix.
        geo.deactivate();
        await(() -> text(geo, R.id.regionText).equals("开福寺商圈"));
    }

    @Test
    public void regionListsTheCirclesOfItsDistrictAndGivesOneBack() {
        // The one circle with adcode 430103 gets another adcode, so the district's first answer
        // holds no circles.
        Store.Row only = server.store.find("circles", "adcode", "430103");
        only.put("adcode", "-");
        RegionActivity region = open(RegionActivity.class, new Intent().putExtra("AdCode", "430103").putExtra("cityCode", "0731"));
        await(() -> region.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        // The adcode is restored before the pull, so the refresh finds that one circle.
        only.put("adcode", "430103");
        dragList(region.findViewById(R.id.region_recycler), 400);
        await(() -> count(region, R.id.region_recycler) == 1);
        assertEquals(View.VISIBLE, region.findViewById(R.id.youLinear).getVisibility());
        View circle = row(region.findViewById(R.id.region_recycler), 0);
        assertEquals("黄兴路步行街商圈", text(circle, R.id.region_name));
        circle.findViewById(R.id.itemRegion).performClick();
        // Picking a circle sets result code 1 and puts its id, c12, in the id extra.
        assertEquals(1, shadowOf(region).getResultCode());
        assertEquals("c12", shadowOf(region).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void labelsKeepTheSelectionWithinEachGroupsLimit() {
        Intent info = storeInfo(signIn());
        // Before any groups have come, 保存 sends nothing; a pull that brings them shows the list.
        List<Store.Row> groups = new ArrayList<>(server.store.table("labelGroups"));
        // The groups are copied before clearing, since clear empties the very list that is
        // refilled afterwards.
        server.store.table("labelGroups").clear();
        MerchantLabelActivity labels = editor(info, R.id.storeR7, MerchantLabelActivity.class);
        await(() -> labels.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        labels.findViewById(R.id.labelButton).performClick();
        server.store.table("labelGroups").addAll(groups);
        dragList(labels.findViewById(R.id.label_recycler), 400);
        await(() -> count(labels, R.id.label_recycler) == 2);
        assertEquals(View.VISIBLE, labels.findViewById(R.id.youLinear).getVisibility());
        RecyclerView group = row(labels.findViewById(R.id.label_recycler), 0).findViewById(R.id.itemLabel_recycler);
        CheckBox wifi = row(group, 0).findViewById(R.id.itemName);
        CheckBox parking = row(group, 1).findViewById(R.id.itemName);
        CheckBox delivery = row(group, 2).findViewById(R.id.itemName);
        // The first label starts checked from the shop's saved labels.
        assertTrue(wifi.isChecked());
        parking.performClick();
        // This group allows two: with the first two checked, a third is refused with a toast and
        // stays unchecked; unchecking the first frees a place for it.
        delivery.performClick();
        assertEquals("最多可选2个", ShadowToast.getTextOfLatestToast());
        assertFalse(delivery.isChecked());
        wifi.performClick();
        delivery.performClick();
        labels.findViewById(R.id.labelButton).performClick();
        toast("标签已保存");

        // Once labels are saved the store information shows 已设置 rather than the labels.
        assertEquals("已设置", text(shown(info), R.id.merchantLabel));
        MerchantLabelActivity again = editor(info, R.id.storeR7, MerchantLabelActivity.class);
        await(() -> count(again, R.id.label_recycler) == 2);
        group = row(again.findViewById(R.id.label_recycler), 0).findViewById(R.id.itemLabel_recycler);
        // Reopened, the first group shows the saved choice: the first label off, the second on.
        assertFalse(((CheckBox) row(group, 0).findViewById(R.id.itemName)).isChecked());
        assertTrue(((CheckBox) row(group, 1).findViewById(R.id.itemName)).isChecked());
    }

    @Test
    public void cityPickerGivesBackTheCityPicked() {
        locateAt(28.1958, 112.9772);
        CityPickerActivity picker = open(CityPickerActivity.class, new Intent());
        // Both must hold: the header shows the circle for the fix, and the province list holds two
        // provinces.
        await(() -> text(picker, R.id.item_header_city_dw).equals("五一广场商圈") && count(picker, R.id.city_recycler) == 2);
        RecyclerView provinces = picker.findViewById(R.id.city_recycler);
        assertEquals("湖南省", text(row(provinces, 0), R.id.city));
        // reArrow expands the first province; its nested city list may have no adapter yet, so the
        // wait checks for null before counting.
        row(provinces, 0).findViewById(R.id.reArrow).performClick();
        await(() -> {
            RecyclerView cities = row(provinces, 0).findViewById(R.id.city_recycler);
            return cities.getAdapter() != null && cities.getAdapter().getItemCount() == 2;
        });
        // Picking the second city of the first province returns its name, city code and adcode as
        // extras.
        row(row(provinces, 0).findViewById(R.id.city_recycler), 1).findViewById(R.id.city).performClick();
        Intent city = shadowOf(picker).getResultIntent();
        assertEquals("株洲市", city.getStringExtra("city"));
        assertEquals("0733", city.getStringExtra("citycode"));
        assertEquals("430200", city.getStringExtra("adCode"));
    }
}
