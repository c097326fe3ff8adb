/*
 * Drives the main screen's analysis and message tabs against the backend that BackendTestBase
 * starts. Each test signs in, switches tab through tab, and then waits with await for each
 * asynchronous answer before it asserts. The analysis test reads its four figures as one string
 * through figures and changes the period through pick, which clicks an entry in the latest popup
 * window. The message tests page through the recycler by item count, filter it by type, and check
 * that a row's read mark changes after its details screen is opened.
 */
package cn.mitanor.merchantJS;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.message.MessageDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34 business analysis (T2), J35-J36 messages (T3). */
public class AnalysisMessagesTest extends BackendTestBase {

    /** The view of the tab's fragment, after its button is clicked. */
    private static View tab(MainActivity main, int button, int fragment) {
        // The click only queues a fragment transaction; executePendingTransactions runs it at
        // once, so findFragmentById finds the fragment with its view already built.
        main.findViewById(button).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(fragment).getView();
    }

    /**
     * Joins net receipts, consumption, sold tickets and sheets used with single spaces, so one
     * equals check covers all four; for example "8.00 1 1 1" means 8.00 net and a count of one for
     * each of the others.
     */
    private static String figures(View v) {
        return text(v, R.id.netReceiptsMoney) + " " + text(v, R.id.consumption) + " " + text(v, R.id.soldTickets) + " " + text(v, R.id.sheetsUsed);
    }

    /**
     * The item is looked up in the application's latest popup window, so the anchor click must
     * open its popup first; otherwise an older popup would be searched.
     */
    private static void pick(View anchor, int item) {
        anchor.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void analysisShowsThePeriodsFiguresAndRefreshes() {
        // Waiting for the store name makes sure the first answer has been handled before the
        // all-zero figures are asserted.
        View v = tab(signIn(), R.id.find_btn, R.id.find_fragment);
        await(() -> text(v, R.id.ment_storeName).equals("阳光便利店"));
        assertEquals("0.00 0 0 0", figures(v));

        // Each period pick sends a new request, and the figures and the spDwon label must both
        // follow the chosen period.
        pick(v.findViewById(R.id.listRe), R.id.contact);
        await(() -> figures(v).equals("8.00 1 1 1"));
        assertEquals("昨日", text(v, R.id.spDwon));
        pick(v.findViewById(R.id.listRe), R.id.jinqiri);
        await(() -> figures(v).equals("64.00 3 8 4"));
        assertEquals("近七日", text(v, R.id.spDwon));

        ((TextView) v.findViewById(R.id.consumption)).setText("");
        // The consumption figure was blanked just before, so the await only passes once the
        // pull-down refresh has written the figures again.
        drag(v.findViewById(R.id.evaluation_swipe), 300);
        await(() -> figures(v).equals("64.00 3 8 4"));

        // The phone dialog must show both numbers, joined here with a space for a single
        // comparison.
        v.findViewById(R.id.contact_telephone).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("400-800-1234 13312345678", text(dialog, R.id.coupon_phone1) + " " + text(dialog, R.id.coupon_phone2));
    }

    @Test
    public void messagesPageByTypeAndLoadMore() {
        // The first page holds 10 messages. Scrolling to the last row and waiting until the list
        // cannot scroll further down lets the upward drag count as load more, which brings the
        // total to 12.
        View v = tab(signIn(), R.id.order_btn, R.id.order_fragment);
        RecyclerView list = v.findViewById(R.id.message_recycler);
        await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        await(() -> !list.canScrollVertically(1));
        drag(v.findViewById(R.id.message_swipe), -300);
        await(() -> list.getAdapter().getItemCount() == 12);

        // Each type filter reloads the list from its first page: 8 system messages, then 4
        // verification messages.
        v.findViewById(R.id.message_system).performClick();
        await(() -> list.getAdapter().getItemCount() == 8);
        v.findViewById(R.id.message_verification).performClick();
        await(() -> list.getAdapter().getItemCount() == 4);
        // Scrolling back and waiting for a holder at position 0 makes sure the first row is bound
        // before its texts are read.
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("验证", text(row, R.id.message_type));
        assertEquals("券码445566778899已验证1张（早餐套餐券），实得8.00元", text(row, R.id.message_context));
    }

    @Test
    public void anotherShopSeesOnlyItsOwnMessagesAndTheNoDataView() {
        // The other shop has exactly one message, so the no-data view stays hidden; filtering to
        // verification leaves none, which shows the no-data view and hides youLinear.
        View v = tab(signIn("13700137000", "new789"), R.id.order_btn, R.id.order_fragment);
        RecyclerView list = v.findViewById(R.id.message_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, v.findViewById(R.id.wushujuLinear).getVisibility());

        v.findViewById(R.id.message_verification).performClick();
        await(() -> v.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.youLinear).getVisibility());
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() {
        MainActivity main = signIn();
        View v = tab(main, R.id.order_btn, R.id.order_fragment);
        RecyclerView list = v.findViewById(R.id.message_recycler);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("未读", text(row, R.id.message_read_type));

        // The click starts MessageDetailsActivity from main; awaitStarted takes that intent, and
        // the screen is built from it.
        row.findViewById(R.id.message_item).performClick();
        View details = open(MessageDetailsActivity.class, awaitStarted(main)).getWindow().getDecorView();
        await(() -> text(details, R.id.message_context).equals("您发起的“新品奶茶券”活动已提交，等待平台审核。"));
        // Only the end of the time text is compared.
        assertTrue(text(details, R.id.message_tiem).endsWith(" 11:00:05"));

        // Reloading through the whole filter must show the first row as read, so the read state
        // has to come back from the server after the message was opened.
        v.findViewById(R.id.message_whole).performClick();
        await(() -> text(list.findViewHolderForAdapterPosition(0).itemView, R.id.message_read_type).equals("已读"));
    }
}
