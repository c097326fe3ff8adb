/*
 * Drives the merchant app's finance screens under Robolectric against the test backend, checking
 * what each screen shows for the signed-in merchant. Every test enters through finance, which
 * opens the overview from the main screen. From there the tests reach the unsettled and settled
 * lists, the balance flow and one day's bill, each screen built from the intent the previous one
 * started. list pins a recycler view to an expected row count, and day turns a day offset into the
 * date text the rows carry.
 */
package cn.mitanor.merchantJS;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Map;

import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.BalanceFlowActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.BillDetailsActivityJK;
import cn.mitanor.merchantJS.view.activity.main.JK.FinancialSettlementActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.NoAllUnsettledActivity;
import cn.mitanor.merchantJS.view.activity.main.JK.YesAllUnsettledActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25-J28: the finance overview, the settlement lists, the balance flow and a day's bill, of m1001. */
public class FinanceTest extends BackendTestBase {

    /**
     * Opens the finance overview from the home tab once the manager's rights have arrived, and waits for its
     * figures and for the account answer (isBanl is 1 or 2 once it is applied), which 提现 hands on.
     */
    static FinancialSettlementActivity finance(MainActivity main) {
        // A one-slot array lets the lambda below hand out the started intent, since a lambda may
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        await(() -> {
            // The tap sits inside the condition, so every evaluation taps the entry again; a tap
            // made before the entry responds is simply repeated until one starts a screen.
            main.findViewById(R.id.main_financial).performClick();
            return (next[0] = nextScreen(main)) != null;
        });
        FinancialSettlementActivity finance = open(FinancialSettlementActivity.class, next[0]);
        // Both parts must hold in the same evaluation: the balance text has left its 0.00
        // placeholder, and the private isBanl field, read by reflection, is no longer 0.
        await(() -> !text(finance, R.id.fin_money).equals("0.00")
                && (int) ReflectionHelpers.getField(finance, "isBanl") != 0);
        return finance;
    }

    /**
     * The count is compared for equality, so a list holding more rows than expected fails the
     * condition just as one holding fewer does.
     */
    static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Gives the yyyy-MM-dd text of today minus daysAgo, which is the form LocalDate.toString
     * prints; day(0) is today and day(2) is two days back.
     */
    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    @Test
    public void overviewShowsBalanceSettlementsAndServiceNumbers() {
        // The expected dates are all relative to today, so these checks hold on whatever day the
        // test runs.
        FinancialSettlementActivity finance = finance(signIn());
        assertEquals("2356.5", text(finance, R.id.fin_money));
        View unsettled = row(list(finance, R.id.not_recycler, 1), 0);
        assertEquals(day(1), text(unsettled, R.id.not_tiem));
        assertEquals("￥8.0", text(unsettled, R.id.not_money));
        assertEquals(day(0), text(unsettled, R.id.not_tiem_type));
        View settled = row(list(finance, R.id.yes_recycler, 3), 0);
        assertEquals("￥16.0", text(settled, R.id.yes_money));
        assertEquals(day(2), text(settled, R.id.yes_tiem_type));

        // The phone tap is repeated inside the condition until the latest dialog carries the first
        // service number, and only then is the second number read.
        await(() -> {
            finance.findViewById(R.id.contact_telephone).performClick();
            return text(ShadowDialog.getLatestDialog(), R.id.coupon_phone1).equals("400-800-1234");
        });
        assertEquals("13312345678", text(ShadowDialog.getLatestDialog(), R.id.coupon_phone2));
    }

    @Test
    public void fullListsHoldOnlyTheirKindAndPullUpReplacesTheRows() {
        FinancialSettlementActivity finance = finance(signIn());
        // Each full list is opened from the intent its row starts on the overview: one unsettled
        // row and three settled rows, so neither list mixes in the other kind.
        finance.findViewById(R.id.fin_r1).performClick();
        NoAllUnsettledActivity unsettled = open(NoAllUnsettledActivity.class, nextScreen(finance));
        assertEquals(day(0), text(row(list(unsettled, R.id.no_all_recycler, 1), 0), R.id.unsettled_balance));

        finance.findViewById(R.id.fin_r2).performClick();
        YesAllUnsettledActivity settled = open(YesAllUnsettledActivity.class, nextScreen(finance));
        RecyclerView rows = list(settled, R.id.yes_all_recycler, 3);
        assertEquals("￥40.0", text(row(rows, 1), R.id.unsettled_money));
        assertEquals(day(65), text(row(rows, 2), R.id.unsettled_tiem));
        // A negative drag on the swipe layout reloads the list; after the answer the count is
        // still 3, so the reload replaced the rows rather than appending a second copy.
        drag(settled.findViewById(R.id.yes_all_swipe), -400);
        awaitAnswer();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void balanceFlowByWeekAndByPickedRange() {
        FinancialSettlementActivity finance = finance(signIn());
        // The week view groups entries by day; the first day row, two days back, holds one entry
        // of 16.0 and the balance after it.
        finance.findViewById(R.id.totalSum).performClick();
        BalanceFlowActivity flow = open(BalanceFlowActivity.class, nextScreen(finance));
        RecyclerView rows = list(flow, R.id.flow_recycler, 2);
        View first = row(rows, 0);
        assertEquals(day(2), text(first, R.id.statement_date));
        assertEquals("共1笔", text(first, R.id.total));
        assertEquals("￥16.0", text(first, R.id.statement_money));
        assertEquals("余额:2356.5", text(first, R.id.flow_balance));

        // Moving the start to ten days back widens the range to a third row with a -500.0 entry;
        // moving the end to three days back then drops the newer rows, leaving day(4) first.
        pick(flow, R.id.custom_days_re, LocalDate.now().minusDays(10));
        list(flow, R.id.flow_recycler, 3);
        assertEquals("￥-500.0", text(row(rows, 2), R.id.statement_money));
        pick(flow, R.id.custom_days_re1, LocalDate.now().minusDays(3));
        list(flow, R.id.flow_recycler, 2);
        assertEquals(day(4), text(row(rows, 0), R.id.statement_date));
        // Idling the main looper runs the pending work before the end-date field is read back.
        pick(flow, R.id.custom_days_re1, LocalDate.of(2026, 3, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-03-05", text(flow, R.id.custom_days1));

        // The toast record is reset after the tap, so the assertion reads only the toast raised by
        // the date fed straight to the listener below.
        flow.findViewById(R.id.custom_days_re).performClick();
        ShadowToast.reset();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 0, 0, 1);
        assertEquals("请选择日期查询", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayBillListsTheDaysEntriesAndARowOpensItsDetail() {
        FinancialSettlementActivity finance = finance(signIn());
        finance.findViewById(R.id.totalSum).performClick();
        BalanceFlowActivity flow = open(BalanceFlowActivity.class, nextScreen(finance));
        // Tapping the first day row opens that day's bill, whose date and single entry match the
        // 16.0 row of day(2).
        row(list(flow, R.id.flow_recycler, 2), 0).findViewById(R.id.flow_item).performClick();
        BillDetailsActivityJK bill = open(BillDetailsActivityJK.class, nextScreen(flow));
        assertEquals(day(2), text(bill, R.id.statement_date));
        View entry = row(list(bill, R.id.bill_recycler, 1), 0);
        assertEquals("早餐套餐券", text(entry, R.id.bill_beduction));
        assertEquals("16.0", text(entry, R.id.bill_money));

        entry.findViewById(R.id.item_bill).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("+16.0", text(detail, R.id.total_sum));
        assertEquals("v501", text(detail, R.id.bill_number));
        assertEquals("223 344 556 677", text(detail, R.id.write_code));

        // The row is bound again: an entry whose activity has lost its name shows none.
        detail.dismiss();
        // The backend record is edited in place, and the name is put back at the end of the test
        // so the store holds its original data again.
        Map<String, Object> activity = server.store.find("activities", "name", "早餐套餐券");
        activity.put("name", null);
        dragList(list(bill, R.id.bill_recycler, 1), 300);
        awaitAnswer();
        assertEquals("", text(row(list(bill, R.id.bill_recycler, 1), 0), R.id.bill_beduction));
        activity.put("name", "早餐套餐券");
    }

    /** Picks a date in the picker the row opens. */
    private static void pick(BalanceFlowActivity flow, int rowId, LocalDate date) {
        // updateDate takes a zero-based month, hence getMonthValue() - 1; 5 March 2026 becomes
        // (2026, 2, 5). The positive button then passes the date to the screen's listener.
        flow.findViewById(rowId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

}
