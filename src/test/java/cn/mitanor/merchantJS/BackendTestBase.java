package cn.mitanor.merchantJS;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.MerchantServer;
import backend.Store;
import com.my.fakerti.net.HttpHelper;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.LogonActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per test class, on its ports, and waits for the app's
 * asynchronous answers: OkHttp answers on its own thread, HttpResponseCallback posts to the main
 * looper, and the test idles that looper until what it looks for is there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    protected static MerchantServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = MerchantServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and gives its text. */
    protected static String awaitToast() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the answer to a request just made: the progress dialog it opened closes. */
    protected static void awaitAnswer() {
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> !progress.isShowing());
    }

    /** Runs a step while the server knows no merchant by this id, so its own check refuses the step's requests. */
    protected static void refused(String merchantId, Runnable step) {
        Store.Row shop = server.store.merchant(merchantId);
        shop.put("merchantId", "gone");
        try {
            step.run();
        } finally {
            shop.put("merchantId", merchantId);
        }
    }

    /** The next screen of the app the activity started, passing over requests to the host. */
    protected static Intent nextScreen(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Waits until the activity starts another screen of the app and gives its intent. */
    protected static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = nextScreen(activity)) != null);
        return started[0];
    }

    /** Signs in as the store manager through the password screen and opens the screen it goes to. */
    protected static MainActivity signIn() {
        return signIn("13800138000", "abc123");
    }

    /** Signs in with this phone and password through the password screen and opens MainActivity. */
    protected static MainActivity signIn(String phone, String password) {
        LogonActivity logon = open(LogonActivity.class, new Intent());
        ((EditText) logon.findViewById(R.id.account_edit)).setText(phone);
        ((EditText) logon.findViewById(R.id.password_edit)).setText(password);
        logon.findViewById(R.id.passwordLogin_btn).performClick();
        return open(MainActivity.class, awaitStarted(logon));
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps the button and gives the toast it brings. */
    protected static String tap(Activity screen, int button) {
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        return awaitToast();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The row at a position of a list, laid out as the screen shows it; null when there is none. */
    protected static View row(RecyclerView list, int position) {
        layOutWhole(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A finger drag over a pull-to-refresh layout: down by dy (> 0) refreshes, up (dy < 0) loads more. */
    protected static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 1 : 1 - dy;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_MOVE, 2}, {MotionEvent.ACTION_UP, 2}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step[1] * 10, step[0], 10, y + dy * step[1] / 2, 0));
        }
    }

    /** Lays the list out at the height of all its rows, so that it cannot scroll and every row is bound. */
    private static void layOutWhole(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** With the list laid out whole, so that it cannot scroll, a finger drags over its refresh layout by dy. */
    protected static void dragList(RecyclerView list, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        layOutWhole(list);
        drag((View) list.getParent(), dy);
    }

    /** Builds the screen and has the system recreate it while its first answers are on the way, then lets them come. */
    protected static <T extends Activity> ActivityController<T> recreatedWhileLoading(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        synchronized (server.store) {
            controller.setup().recreate();
        }
        awaitAllAnswers();
        return controller;
    }

    /** Waits until no request is under way, then handles the answers they posted. */
    protected static void awaitAllAnswers() {
        await(() -> HttpHelper.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
