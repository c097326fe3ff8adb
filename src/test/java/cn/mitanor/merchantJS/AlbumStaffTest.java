/*
 * Exercises the album, sub-account and salesman screens reached from the My tab against the test
 * backend. myTab signs in and waits until the user's phone is shown, and openFrom taps an entry
 * and builds the started activity through Robolectric's controller. The remaining helpers handle
 * rows, dialogs, toasts, generated picture files and raw downloads. Each test drives the screens,
 * then reads or edits server.store directly to check what was kept or to change what the next load
 * returns.
 */
package cn.mitanor.merchantJS;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import backend.Store;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.my.AddSubAccountActivity;
import cn.mitanor.merchantJS.view.activity.my.AlbumActivity;
import cn.mitanor.merchantJS.view.activity.my.AlbumUPImageActivity;
import cn.mitanor.merchantJS.view.activity.my.MySalesmanActivity;
import cn.mitanor.merchantJS.view.activity.my.SubAccountActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J55-J63 (and J72's Matisse and Luban pick): album, sub-accounts and salesmen from the My tab. */
public class AlbumStaffTest extends BackendTestBase {

    /** Signs in and shows the My tab once the user's info is in. */
    static MainActivity myTab() {
        MainActivity main = signIn();
        main.findViewById(R.id.more_btn).performClick();
        // Waiting for the phone at the end of the name confirms the user's info has loaded before
        // any entry is tapped.
        await(() -> text(main, R.id.my_user_name).endsWith("13800138000"));
        return main;
    }

    /** Taps an entry of the My tab and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> openFrom(MainActivity main, int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        // setup takes the activity through create, start and resume; returning the controller lets
        // a test pause and resume it later to force a reload.
        return Robolectric.buildActivity(type, awaitStarted(main)).setup();
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The resource a row's photo was made from: the layout's default image, -1 for a loaded one, 0 while a load shows none. */
    static int photo(View row) {
        Drawable shown = ((ImageView) row.findViewById(R.id.circleImageView)).getDrawable();
        // A missing drawable maps to 0, so callers can poll this while an image is still loading
        // without a null dereference.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches is clicked; with no match get(0) throws.
        found.get(0).performClick();
    }

    /** A picture file as a gallery or camera app leaves it; noisy ones do not shrink below Luban's 100 KB. */
    static File picture(File file, int size, boolean noisy) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A plain solid fill compresses to a small JPEG, so only the noisy variant stays large.
        bitmap.eraseColor(0xff3366cc);
        if (noisy) {
            // A fixed seed makes the noise, and so the file size, the same on every run.
            Random random = new Random(1);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // OR-ing in 0xff000000 keeps every pixel opaque while the low 24 bits take a
                    // random colour.
                    bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
                }
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the noisy 800-pixel picture large, so any size drop after upload
            // comes from the app's compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** What the server serves at url. */
    static byte[] fetch(String url) throws Exception {
        // A synchronous call that reads the whole response body into memory.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    static String toastAfter(View button) {
        // Clearing old toasts first means awaitToast can only return one raised by this click.
        ShadowToast.reset();
        button.performClick();
        return awaitToast();
    }

    @Test
    public void albumShowsSetsCoverDeletesAndUploads() throws Exception {
        MainActivity main = myTab();
        AlbumActivity album = openFrom(main, R.id.album, AlbumActivity.class).get();
        RecyclerView grid = album.findViewById(R.id.album_recycler);
        // The seeded album holds three photos, and the first is the cover.
        await(() -> count(grid) == 3);
        assertEquals("封面", text(row(grid, 0), R.id.tv_zfb_wx));
        assertEquals("设为封面", text(row(grid, 2), R.id.tv_zfb_wx));

        // The set-cover label opens a confirm dialog, and its removal button confirms.
        row(grid, 2).findViewById(R.id.tv_zfb_wx).performClick();
        assertEquals("设置成功", toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.removal)));
        await(() -> text(row(grid, 2), R.id.tv_zfb_wx).equals("封面"));
        assertEquals("设为封面", text(row(grid, 0), R.id.tv_zfb_wx));

        // Deleting row 0, no longer the cover, leaves two, and the cover moves from index 2 to
        // index 1.
        assertEquals("删除成功", toastAfter(row(grid, 0).findViewById(R.id.item_grida_bt)));
        await(() -> count(grid) == 2);
        assertEquals("封面", text(row(grid, 1), R.id.tv_zfb_wx));

        album.findViewById(R.id.albumUP).performClick();
        AlbumUPImageActivity up = open(AlbumUPImageActivity.class, awaitStarted(album));
        RecyclerView picks = up.findViewById(R.id.main_recyclerview);
        row(picks, 0).performClick();
        // The wait covers the picker dialog appearing after the tap and holding the album option.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_album) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult request = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Three files are offered: a small plain picture, a large noisy one, and a file made of an
        // 8-byte PNG signature padded with zeros to 200 KB.
        File small = picture(new File(up.getCacheDir(), "gallery/small.jpg"), 40, false);
        File large = picture(new File(up.getCacheDir(), "gallery/large.jpg"), 800, true);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(small));
        clip.addItem(new ClipData.Item(Uri.fromFile(large)));
        File broken = new File(up.getCacheDir(), "gallery/broken.png");
        Files.write(broken.toPath(), Arrays.copyOf(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 200 * 1024));
        clip.addItem(new ClipData.Item(Uri.fromFile(broken)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // All three files come back in one result through ClipData items, as a multi-pick gallery
        // returns them.
        shadowOf(up).receiveResult(request.intent, Activity.RESULT_OK, picked);
        await(() -> count(picks) == 3);

        // While the server refuses m1001, publishing shows the retry toast and the screen stays
        // open.
        refused("m1001", () -> assertEquals("失败，请重试！", toastAfter(up.findViewById(R.id.publishComments))));
        assertFalse(up.isFinishing());
        assertEquals("上传成功！", toastAfter(up.findViewById(R.id.publishComments)));
        assertTrue(up.isFinishing());
        List<Store.Row> photos = new ArrayList<>();
        for (Store.Row photo : server.store.table("photos")) {
            if ("m1001".equals(photo.get("shopId"))) {
                photos.add(photo);
            }
        }
        // Two photos left after the delete plus two uploads make four, so only two of the three
        // picks end up stored.
        assertEquals(4, photos.size());
        long uploaded = 0;
        for (Store.Row photo : photos.subList(2, 4)) {
            // Each stored path is fetched from port 22001 of the app's base URL.
            uploaded += fetch(RequestUrl.myurl + ":22001" + photo.get("url")).length;
        }
        // The stored files together take less than the small file plus half of the large one,
        // which shows the large picture was compressed before upload.
        assertTrue(uploaded < small.length() + large.length() / 2);

        album = openFrom(main, R.id.album, AlbumActivity.class).get();
        RecyclerView again = album.findViewById(R.id.album_recycler);
        // A freshly opened album must list all four photos.
        await(() -> count(again) == 4);
    }

    @Test
    public void subAccountsListedAddedWithChecksAndRemoved() {
        MainActivity main = myTab();
        // Giving the seeded sub-account an icon URL makes its row load an image, which the wait
        // below sees as -1.
        server.store.find("users", "phone", "13900139000").put("icon", RequestUrl.myurl + ":23001/files/avatar.png");
        ActivityController<SubAccountActivity> screen = openFrom(main, R.id.subAccount, SubAccountActivity.class);
        SubAccountActivity subs = screen.get();
        RecyclerView list = subs.findViewById(R.id.sub_recycler);
        await(() -> count(list) == 1 && photo(row(list, 0)) == -1);
        assertEquals("姓名：李店员", text(row(list, 0), R.id.sub_name));
        assertEquals("13900139000", text(row(list, 0), R.id.sub_phone));

        subs.findViewById(R.id.sub_btn).performClick();
        AddSubAccountActivity add = open(AddSubAccountActivity.class, awaitStarted(subs));
        View save = add.findViewById(R.id.add_sub_btn);
        // Checks run in a fixed order, one per press: phone, name, password, already registered,
        // then phone format.
        assertEquals("子账号手机号不可为空", toastAfter(save));
        ((EditText) add.findViewById(R.id.addSubPhoneedit)).setText("139 0013-9000");
        assertEquals("子账号姓名不可为空", toastAfter(save));
        ((EditText) add.findViewById(R.id.addSubNameedit)).setText("周店员");
        assertEquals("支付密码不可为空", toastAfter(save));
        ((EditText) add.findViewById(R.id.addPasswrod)).setText("zhou123");
        assertEquals("该手机号已注册", toastAfter(save));
        ((EditText) add.findViewById(R.id.addSubPhoneedit)).setText("1360000");
        assertEquals("请输入正确的手机号", toastAfter(save));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.addSubPhoneedit)).setText("136-0000-1234");
        assertEquals("添加成功", toastAfter(save));
        assertTrue(add.isFinishing());

        // Pausing and resuming the kept controller makes the list load again with the new account.
        screen.pause().resume();
        await(() -> count(list) == 2);
        // The dashed input is kept as the eleven digits 13600001234.
        assertEquals("13600001234", text(row(list, 1), R.id.sub_phone));

        row(list, 0).findViewById(R.id.sub_delete).performClick();
        assertEquals("删除成功", toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.removal)));
        await(() -> count(list) == 1);
        assertEquals("姓名：周店员", text(row(list, 0), R.id.sub_name));
        // The remaining account has no icon, so its row shows the layout's default logo.
        assertEquals(R.mipmap.dl_logo, photo(row(list, 0)));
    }

    @Test
    public void salesmenListedCalledAndComplainedAbout() {
        MySalesmanActivity sales = openFrom(myTab(), R.id.mySalesman, MySalesmanActivity.class).get();
        RecyclerView list = sales.findViewById(R.id.salesmen_recycler);
        // Two seeded salesmen, and the first row's photo must have finished loading.
        await(() -> count(list) == 2 && photo(row(list, 0)) == -1);
        assertEquals("刘强", text(row(list, 0), R.id.salesmenName));
        assertEquals("业务专员", text(row(list, 1), R.id.responsible));

        row(list, 1).findViewById(R.id.phone).performClick();
        Intent call = shadowOf(sales).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Tapping the phone of row 1 starts a call intent to that salesman's mobile number.
        assertEquals("tel:13611110002", call.getDataString());

        row(list, 0).findViewById(R.id.complaint).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View send = dialog.findViewById(R.id.salesmen_reason_btn);
        // An empty reason only shows a toast, and the dialog stays open.
        assertEquals("请填写投诉原因", toastAfter(send));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.salesmen_reason)).setText("承诺的活动没有上线");
        assertEquals("投诉已提交", toastAfter(send));
        assertFalse(dialog.isShowing());
        // Row 1's complaint reuses the same dialog instance, so the kept references still reach
        // its field and button.
        row(list, 1).findViewById(R.id.complaint).performClick();
        ((EditText) dialog.findViewById(R.id.salesmen_reason)).setText("电话一直打不通");
        assertEquals("投诉已提交", toastAfter(send));
        List<Store.Row> complaints = server.store.table("complaints");
        // Complaints are stored in submission order, each with the id of the row that was tapped.
        assertEquals("s801", complaints.get(0).get("salesmanId"));
        assertEquals("承诺的活动没有上线", complaints.get(0).get("reason"));
        assertEquals("s802", complaints.get(1).get("salesmanId"));
        assertEquals("电话一直打不通", complaints.get(1).get("reason"));

        // A pull that finds none shows the empty view; the next pull shows the list again, with the
        // salesman added meanwhile.
        List<Store.Row> salesmen = new ArrayList<>(server.store.table("salesmen"));
        // Emptying the table and pulling down to refresh must show the empty-data view.
        server.store.table("salesmen").clear();
        drag(sales.findViewById(R.id.salesmen_swipe), 400);
        await(() -> sales.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        // The saved rows are put back and s809 added, so the next pull returns three salesmen.
        server.store.table("salesmen").addAll(salesmen);
        Store.Row added = new Store.Row();
        added.put("id", "s809");
        added.put("merchantId", "m1001");
        added.put("name", "吴军");
        added.put("mobile", "13611110009");
        server.store.table("salesmen").add(added);
        // The rows are bound again: a salesman whose job and photo are gone shows neither.
        server.store.table("salesmen").get(0).put("job", null);
        // Clearing job and image on the first salesman checks that a rebound row drops its old
        // text and photo.
        server.store.table("salesmen").get(0).put("image", null);
        drag(sales.findViewById(R.id.salesmen_swipe), 400);
        await(() -> count(list) == 3);
        assertEquals(View.VISIBLE, sales.findViewById(R.id.youLinear).getVisibility());
        // The empty job shows as blank text, and the missing image falls back to the default logo.
        assertEquals("", text(row(list, 0), R.id.responsible));
        assertEquals(R.mipmap.dl_logo, photo(row(list, 0)));
    }
}
