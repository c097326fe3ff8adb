/*
 * Drives the merchant's coupon activity screens against the test backend and checks both what they
 * show and what they write to server.store. openActivities signs in, taps the home entry and
 * returns the list once it has rows, and every other helper takes that screen. tab, rowOf and
 * openDetail find rows through the coupon-name column, so the name and status columns must line up
 * row by row. pick works the date dialog that a form field opens. Tests also edit stored rows
 * directly to set up states, and restore them where later steps rely on the seeded data.
 */
package cn.mitanor.merchantJS;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.main.HD.ActivityAetailsActivity;
import cn.mitanor.merchantJS.view.activity.main.HD.BillDetailsActivity;
import cn.mitanor.merchantJS.view.activity.main.HD.CreateActivities;
import cn.mitanor.merchantJS.view.activity.main.HD.MyActivities;

import static cn.mitanor.merchantJS.ReviewsTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J24: the merchant's coupon activities, creating and stopping one, its detail and day bills. */
public class ActivitiesTest extends BackendTestBase {

    /** Signs in and opens my activities from the home tab once the manager's mode is known. */
    private static MyActivities openActivities() {
        MainActivity main = signIn();
        // A one-element array lets the lambda store the started intent, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        await(() -> {
            // The click is repeated inside the wait so that a tap which starts nothing yet is
            // retried until nextScreen returns an intent.
            main.findViewById(R.id.my_activities).performClick();
            return (next[0] = nextScreen(main)) != null;
        });
        MyActivities screen = open(MyActivities.class, next[0]);
        // Waiting for a first row lets callers read columns at once without racing the first load.
        await(() -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView list(MyActivities screen) {
        return screen.findViewById(R.id.act_recycler);
    }

    /** Clicks a status tab, waits for its answer, then until the named activity shows with the status (in every row when only). */
    private static List<String> tab(MyActivities screen, int tab, String name, String status, boolean only) {
        screen.findViewById(tab).performClick();
        awaitAnswer();
        // All three parts must hold at once; with only set, states ["a","a"] pass (frequency 2
        // equals size 2), while one other status in the column keeps the wait going.
        await(() -> {
            List<String> names = column(list(screen), R.id.act_coupon_name);
            List<String> states = column(list(screen), R.id.act_in_text);
            // indexOf gives the first row with that name, and its status is read from the same
            // index of the status column.
            return names.contains(name) && states.get(names.indexOf(name)).equals(status)
                    && (!only || Collections.frequency(states, status) == states.size());
        });
        return column(list(screen), R.id.act_coupon_name);
    }

    private static View rowOf(MyActivities screen, String name) {
        // A name that is not listed gives index -1, which goes straight to row.
        return row(list(screen), column(list(screen), R.id.act_coupon_name).indexOf(name));
    }

    /** Opens the detail of the named activity from the list. */
    private static ActivityAetailsActivity openDetail(MyActivities screen, String name) {
        rowOf(screen, name).findViewById(R.id.act_coupon_item).performClick();
        ActivityAetailsActivity detail = open(ActivityAetailsActivity.class, awaitStarted(screen));
        await(() -> text(detail, R.id.coupon_name).equals(name));
        return detail;
    }

    /** Picks a date in the picker the field opens. */
    private static void pick(CreateActivities form, int field, LocalDate date) {
        form.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so a LocalDate in March (month 3) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted dialog callbacks, so the field holds the date
        // before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsListThisMerchantsActivitiesByStatus() {
        MyActivities screen = openActivities();
        List<String> all = tab(screen, R.id.all_re, "中秋月饼券", "已结束", false);
        assertTrue(all.containsAll(Arrays.asList("50元代金券", "早餐套餐券", "中秋月饼券", "新品奶茶券")));
        assertFalse(all.contains("开业酬宾券"));
        // The all tab's first page holds ten rows.
        assertEquals(10, all.size());
        // A tab with no rows leaves the size asked for: the all tab shows ten rows after it.
        server.store.find("activities", "id", "a304").put("status", 1L);
        screen.findViewById(R.id.stay_re).performClick();
        awaitAnswer();
        assertEquals(10, tab(screen, R.id.all_re, "中秋月饼券", "已结束", false).size());
        server.store.find("activities", "id", "a304").put("status", 0L);
        // A negative drag scrolls the list up to load the next page; the wait then needs more than
        // the first ten rows.
        dragList(list(screen), -400);
        await(() -> list(screen).getAdapter().getItemCount() > 10);
        List<String> more = column(list(screen), R.id.act_coupon_name);
        // Equal list and set sizes mean no activity name was added twice across the two pages.
        assertEquals(more.size(), new java.util.HashSet<>(more).size());
        tab(screen, R.id.stay_re, "新品奶茶券", "待审核", true);
        // With only set, every one of these nine rows must carry the ended status.
        assertEquals(9, tab(screen, R.id.end_re, "中秋月饼券", "已结束", true).size());
        tab(screen, R.id.in_re, "早餐套餐券", "进行中", true);
        // Total and remaining counts come from the seeded row: 100 issued, 60 left.
        assertEquals("100", text(rowOf(screen, "早餐套餐券"), R.id.act_total_number));
        assertEquals("60", text(rowOf(screen, "早餐套餐券"), R.id.act_surplus_number));
    }

    @Test
    public void createdActivityIsKeptAfterTheScreensChecksAndTheServersRefusal() {
        MyActivities screen = openActivities();
        screen.findViewById(R.id.act_btn).performClick();
        // The first form is opened and left through its return button only to check that it
        // finishes.
        CreateActivities left = open(CreateActivities.class, awaitStarted(screen));
        left.findViewById(R.id.returns).performClick();
        assertTrue(left.isFinishing());
        screen.findViewById(R.id.act_btn).performClick();
        CreateActivities form = open(CreateActivities.class, awaitStarted(screen));
        int[] fields = {R.id.act_total, R.id.act_money, R.id.act_dj};
        String[] values = {"80", "25", "2"};
        String[] checks = {"优惠劵总张数不可为空！", "商家成本不可为空！", "可叠加张数不可为空！", "请选择活动开始时间！", "请选择活动结束时间！"};
        LocalDate today = LocalDate.now();
        // Each press shows the toast for the first missing input and the step then fills it: i=0
        // gets the total-count toast and sets 80, i=3 picks the start date, and i=4 only checks
        // the end-time toast.
        for (int i = 0; i < checks.length; i++) {
            ShadowToast.reset();
            form.findViewById(R.id.cat_dialog_btn).performClick();
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            if (i < 3) {
                ((EditText) form.findViewById(fields[i])).setText(values[i]);
            } else if (i == 3) {
                pick(form, R.id.startTime, today.plusDays(3));
            }
        }
        // The end date of today+1 comes before the start of today+3, so the next submit must be
        // refused with the date-order toast and the form must stay open.
        pick(form, R.id.endTime, today.plusDays(1));
        form.findViewById(R.id.check).performClick();
        ShadowToast.reset();
        form.findViewById(R.id.cat_dialog_btn).performClick();
        assertEquals("活动结束时间不能早于开始时间", awaitToast());
        assertFalse(form.isFinishing());

        // Moving the end to today+30 clears the date-order check, so the submission goes through
        // and the form finishes.
        pick(form, R.id.endTime, today.plusDays(30));
        ShadowToast.reset();
        form.findViewById(R.id.cat_dialog_btn).performClick();
        assertEquals("活动已提交，请等待审核", awaitToast());
        assertTrue(form.isFinishing());
        Map<String, Object> kept = server.store.find("activities", "name", "25元优惠劵");
        // The stored row belongs to merchant m1001, has isUniversal "0", and keeps the dates as
        // LocalDate.toString text, for example today+3 in yyyy-MM-dd form.
        assertEquals(Arrays.asList("m1001", "0", today.plusDays(3).toString(), today.plusDays(30).toString()),
                Arrays.asList(kept.get("merchantId"), kept.get("isUniversal"), kept.get("openTime"), kept.get("endTime")));
        tab(screen, R.id.stay_re, "25元优惠劵", "待审核", true);
        View row = rowOf(screen, "25元优惠劵");
        // A new activity has sold nothing, so total and remaining are both the 80 entered.
        assertEquals("80", text(row, R.id.act_total_number));
        assertEquals("80", text(row, R.id.act_surplus_number));
    }

    @Test
    public void detailShowsTheActivityAndItsVerificationsByDayAndADaysBill() {
        MyActivities screen = openActivities();
        ActivityAetailsActivity detail = openDetail(screen, "早餐套餐券");
        // State, cost, total, sold and the verified-order count are read from the detail header in
        // one list.
        assertEquals(Arrays.asList("进行中", "8.0元", "100", "60", "已核销的订单(2)"), Arrays.asList(text(detail, R.id.aet_state),
                text(detail, R.id.aet_money), text(detail, R.id.aet_total), text(detail, R.id.aet_sold), text(detail, R.id.aet_yes_number)));
        RecyclerView records = detail.findViewById(R.id.act_aet_recycler);
        // Day records are listed newest first: yesterday, then three days ago.
        String[] days = {LocalDate.now().minusDays(1).toString(), LocalDate.now().minusDays(3).toString()};
        assertEquals(Arrays.asList(days), column(records, R.id.flow_tiem));
        assertEquals(Arrays.asList("￥8.0", "￥16.0"), column(records, R.id.statement_money));
        assertEquals(Arrays.asList("共1笔", "共1笔"), column(records, R.id.total));

        // Each entry holds the deduction name, amount, bill number and time expected for that
        // day's single bill; the first has an empty time.
        String[][] bills = {{"赵六", "8.0", "445566778899", ""}, {"李四", "16.0", "223344556677", LocalDate.now().minusDays(2) + " 09:00:00"}};
        for (int i = 0; i < 2; i++) {
            row(records, i).findViewById(R.id.flow_item).performClick();
            // Each day row opens its own bill screen, which must hold exactly one line.
            BillDetailsActivity bill = open(BillDetailsActivity.class, awaitStarted(detail));
            assertEquals("进行中", text(bill, R.id.statuss));
            RecyclerView rows = bill.findViewById(R.id.bill_recycler);
            await(() -> rows.getAdapter().getItemCount() == 1);
            View line = row(rows, 0);
            assertEquals(Arrays.asList("1", bills[i][0], bills[i][1]), Arrays.asList(text(line, R.id.bill_serial),
                    text(line, R.id.bill_beduction), text(line, R.id.bill_money)));
            line.findViewById(R.id.item_bill).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog shows the amount with a leading "+", so 8.0 appears as +8.0.
            assertEquals(Arrays.asList("+" + bills[i][1], bills[i][2], bills[i][3]), Arrays.asList(
                    text(dialog.getWindow().getDecorView(), R.id.total_sum), text(dialog.getWindow().getDecorView(), R.id.bill_number),
                    text(dialog.getWindow().getDecorView(), R.id.balance_tiem)));
        }
    }

    @Test
    public void stoppingNeedsAReasonAndShowsInTheListAndTheDetail() {
        MyActivities screen = openActivities();
        ActivityAetailsActivity detail = openDetail(screen, "50元代金券");
        detail.findViewById(R.id.aet_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty reason only shows a toast; the stored status of a301 stays 1.
        dialog.findViewById(R.id.cat_reason_btn).performClick();
        assertEquals("请填写理由！", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, server.store.find("activities", "id", "a301").get("status"));
        ((EditText) dialog.findViewById(R.id.reqort_reason)).setText("库存不足");
        ShadowToast.reset();
        dialog.findViewById(R.id.cat_reason_btn).performClick();
        assertEquals("已申请终止活动，请等待审核", awaitToast());
        // A successful request closes the detail and stores the reason on a301.
        assertTrue(detail.isFinishing());
        assertEquals("库存不足", server.store.find("activities", "id", "a301").get("stopReason"));

        // The list's all tab must show the stop-requested status for this activity.
        tab(screen, R.id.all_re, "50元代金券", "申请终止中", false);
        detail = openDetail(screen, "50元代金券");
        // The reopened detail shows the ended state even though the list shows the stop request.
        assertEquals("已结束", text(detail, R.id.aet_state));
        detail.findViewById(R.id.aet_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reqort_reason)).setText("库存不足");
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.cat_reason_btn).performClick();
        // A second stop request gets a different toast and the detail stays open.
        assertEquals("已申请终止，请等待审核", awaitToast());
        assertFalse(detail.isFinishing());
    }
}
