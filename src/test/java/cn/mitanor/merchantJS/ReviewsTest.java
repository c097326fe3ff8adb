/*
 * Tests the shop's customer-review screen against the test backend of BackendTestBase. openReviews
 * signs in, taps the home entry until an intent is started, opens that screen and waits for loaded
 * rows. The tests then switch filters, reply, report and delete replies. They check both the
 * rendered rows, read through column and row, and the records kept in server.store, read through
 * review. GOOD and BAD hold the texts the good and bad filters must show, so those checks compare
 * whole lists.
 */
package cn.mitanor.merchantJS;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.my.fakerti.widget.view.dialog.PhotoDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.main.PJ.EvaluationManagementActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J19: the reviews of the shop, replies, reports and deleting a reply. */
public class ReviewsTest extends BackendTestBase {

    /**
     * Order matters here: the filters are checked with equals, so the list must show these texts
     * in exactly this order.
     */
    private static final List<String> GOOD = Arrays.asList("环境干净，店员很热情，下次还来。", "味道不错，分量足。",
            "性价比很高，推荐。", "早餐很新鲜。", "老板人很好。", "月饼包装精美。", "每周都来，一如既往的好。");
    private static final List<String> BAD = Arrays.asList("排队太久了，等了半个小时。", "一般般，没有想象中好。",
            "服务态度差，券不让用。", "还行吧，价格偏高。", "停车不方便。");

    /** Signs in and opens the reviews from the home tab once the manager's mode is known. */
    private static EvaluationManagementActivity openReviews() {
        MainActivity main = signIn();
        // A one-element array lets the lambda hand back the intent it found, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        // The click is repeated inside the wait because a single early tap may start nothing.
        await(() -> {
            main.findViewById(R.id.main_evalustion).performClick();
            return (next[0] = nextScreen(main)) != null;
        });
        EvaluationManagementActivity screen = open(EvaluationManagementActivity.class, next[0]);
        // Requiring at least one row and an "all" label other than the zero one keeps tests from
        // reading a half-loaded list.
        await(() -> list(screen).getAdapter().getItemCount() > 0 && !text(screen, R.id.eva_all).equals("全部(0)"));
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.evaluation_recycler);
    }

    /** The text of the given view in every row. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Goes through every adapter position via row, so the result follows display order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    private static Map<String, Object> review(String id) {
        // Returns the stored "reviews" record whose "_id" matches, so tests can check what the
        // server kept and not only what is drawn.
        return server.store.find("reviews", "_id", id);
    }

    @Test
    public void filtersListThisShopsReviewsWithCountsPhotosAndPaging() {
        EvaluationManagementActivity screen = openReviews();
        RecyclerView list = list(screen);
        View first = row(list, 0);
        assertEquals("小林", text(first, R.id.eva_user_name));
        assertEquals("评分:5", text(first, R.id.score));
        assertEquals("50元代金券", text(first, R.id.coupon_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.reply_btu).getVisibility());
        GridView photos = first.findViewById(R.id.g_photo);
        // The first row must carry two photos; tapping one must open a showing PhotoDialog, which
        // is dismissed so later getLatestDialog checks start clean.
        assertEquals(2, photos.getAdapter().getCount());
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.i_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        List<String> unreplied = column(list, R.id.eva_context);
        // The unreplied count in the label must equal the rows loaded. The list must hold the
        // first good review but not the third, which the good filter later shows as already
        // replied at row 2.
        assertEquals("未回复(" + unreplied.size() + ")", text(screen, R.id.answer_eva));
        assertTrue(unreplied.contains(GOOD.get(0)) && !unreplied.contains(GOOD.get(2)));

        screen.findViewById(R.id.good_re).performClick();
        await(() -> column(list, R.id.eva_context).equals(GOOD));
        assertEquals("好评(7)", text(screen, R.id.good_eva));
        assertEquals("商家回复：感谢支持！", text(row(list, 2), R.id.reply_context));
        // A review that already has a reply hides its reply button.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.reply_btu).getVisibility());
        screen.findViewById(R.id.negative_re).performClick();
        await(() -> column(list, R.id.eva_context).equals(BAD));
        assertEquals("中差评(5)", text(screen, R.id.negative_eva));
        assertEquals(1, ((GridView) row(list, 0).findViewById(R.id.g_photo)).getAdapter().getCount());

        screen.findViewById(R.id.stay_re).performClick();
        // The all filter first loads 10 of the 12 reviews; a drag each way then brings the count
        // to 12, and the last check rules out a review that belongs to no list here.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("全部(12)", text(screen, R.id.eva_all));
        dragList(list, 400);
        awaitAnswer();
        dragList(list, -400);
        await(() -> list.getAdapter().getItemCount() == 12);
        List<String> all = column(list, R.id.eva_context);
        assertTrue(all.containsAll(GOOD) && all.containsAll(BAD) && !all.contains("新店开业，优惠很大。"));
    }

    @Test
    public void replyGoesToTheTappedReviewAndLeavesUnreplied() {
        // Landscape qualifiers make the dialog size check below run on a wide screen.
        RuntimeEnvironment.setQualifiers("+land");
        EvaluationManagementActivity screen = openReviews();
        RecyclerView list = list(screen);
        String count = text(screen, R.id.answer_eva);
        // Opening and cancelling the first row's dialog before replying on the second row proves
        // the reply goes to the row tapped last.
        row(list, 0).findViewById(R.id.reply_btu).performClick();
        ShadowDialog.getLatestDialog().cancel();
        View second = row(list, 1);
        String replied = text(second, R.id.eva_context);
        second.findViewById(R.id.reply_btu).performClick();
        Dialog dialog = HomeTest.assertFitsTheScreen(ShadowDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.act_reply)).setText("抱歉让您久等了");
        dialog.findViewById(R.id.cat_reply_btn).performClick();
        assertEquals("回复成功", awaitToast());
        assertFalse(dialog.isShowing());
        // After replying, that review leaves the unreplied list and the count changes, while the
        // untouched first review stays.
        await(() -> !column(list, R.id.eva_context).contains(replied) && !text(screen, R.id.answer_eva).equals(count));
        assertTrue(column(list, R.id.eva_context).contains(GOOD.get(0)));

        screen.findViewById(R.id.stay_re).performClick();
        // The replied review is then looked up in the all list by text, wherever it sits, and must
        // show the new reply.
        await(() -> column(list, R.id.eva_context).indexOf(replied) >= 0);
        View shown = row(list, column(list, R.id.eva_context).indexOf(replied));
        assertEquals("商家回复：抱歉让您久等了", text(shown, R.id.reply_context));
    }

    @Test
    public void reportIsKeptWithItsReasonOnTheTappedReview() {
        EvaluationManagementActivity screen = openReviews();
        RecyclerView list = list(screen);
        screen.findViewById(R.id.negative_re).performClick();
        await(() -> column(list, R.id.eva_context).equals(BAD));
        // Same pattern as the reply test: cancel on row 0, submit on row 2. Record r06 must then
        // hold the reason and r02 must have no report.
        row(list, 0).findViewById(R.id.report_btu).performClick();
        ShadowDialog.getLatestDialog().cancel();
        row(list, 2).findViewById(R.id.report_btu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reqort_reason)).setText("恶意差评");
        dialog.findViewById(R.id.cat_reason_btn).performClick();
        assertEquals("举报成功，我们会尽快处理", awaitToast());
        assertFalse(dialog.isShowing());
        List<?> reports = (List<?>) review("r06").get("reports");
        assertEquals("恶意差评", ((Map<?, ?>) reports.get(0)).get("reason"));
        assertTrue(((List<?>) review("r02").get("reports")).isEmpty());
    }

    @Test
    public void emptyReplyAndEmptyReportAreRefused() {
        EvaluationManagementActivity screen = openReviews();
        RecyclerView list = list(screen);
        row(list, 0).findViewById(R.id.reply_btu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.act_reply)).setText(" - ");
        // Text made only of a dash and spaces counts as empty: the dialog still closes, the
        // refusal toast shows and r01 stays without a reply.
        dialog.findViewById(R.id.cat_reply_btn).performClick();
        assertEquals("回复内容不可为空！", awaitToast());
        assertFalse(dialog.isShowing());
        assertNull(review("r01").get("reply"));

        // Clearing toasts stops awaitToast from returning the earlier refusal.
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.report_btu).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Submitting with the reason left blank must leave r01's reports list empty.
        dialog.findViewById(R.id.cat_reason_btn).performClick();
        assertEquals("举报理由不可为空！", awaitToast());
        assertTrue(((List<?>) review("r01").get("reports")).isEmpty());
    }

    @Test
    public void deletedReplyIsGoneAfterTheReload() {
        EvaluationManagementActivity screen = openReviews();
        RecyclerView list = list(screen);
        screen.findViewById(R.id.good_re).performClick();
        await(() -> column(list, R.id.eva_context).equals(GOOD));
        assertEquals("商家回复：谢谢！", text(row(list, 4), R.id.reply_context));
        // Tapping the reply text opens a dialog whose removal view deletes the reply. Once
        // reloaded, row 4 shows the reply button again and hides the reply block.
        row(list, 4).findViewById(R.id.reply_context).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.removal).performClick();
        assertEquals("删除成功", awaitToast());
        await(() -> row(list, 4).findViewById(R.id.reply_btu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.replr_re).getVisibility());
    }
}
