/*
 * Drives the business-hours screens of the signed-in shop against the test backend, reusing
 * StoreInfoTest's helpers to open the store information and, from its storeR5 row, the hours list.
 * hours waits for that list to hold rows and hour reads one row view. halfPast and spin set a time
 * in the time-picker popup that the add and edit screens open. Each test then checks the
 * validation toasts, the rows the reopened list shows and, for the in-use set, the days the store
 * information shows.
 */
package cn.mitanor.merchantJS;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.mitanor.merchantJS.view.activity.my.AddHoursActivity;
import cn.mitanor.merchantJS.view.activity.my.BusinessHoursActivity;
import cn.mitanor.merchantJS.view.activity.my.EditHoursActivity;

import static cn.mitanor.merchantJS.StoreInfoTest.count;
import static cn.mitanor.merchantJS.StoreInfoTest.editor;
import static cn.mitanor.merchantJS.StoreInfoTest.popup;
import static cn.mitanor.merchantJS.StoreInfoTest.shown;
import static cn.mitanor.merchantJS.StoreInfoTest.storeInfo;
import static cn.mitanor.merchantJS.StoreInfoTest.toast;
import static cn.mitanor.merchantJS.StoreInfoTest.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48-J51: the store's business hours, listed, put in use, added, edited and deleted. */
public class StoreHoursTest extends BackendTestBase {

    /** The hours list of the signed-in shop once it shows its rows. */
    private static BusinessHoursActivity hours(Intent info) {
        // editor opens the store information from the intent, taps storeR5 and opens the activity
        // that tap starts.
        BusinessHoursActivity hours = editor(info, R.id.storeR5, BusinessHoursActivity.class);
        // The rows come from a backend answer, so the adapter is polled until it reports at least
        // one.
        await(() -> count(hours, R.id.hours_recycler) > 0);
        return hours;
    }

    private static View hour(BusinessHoursActivity hours, int position) {
        return row(hours.findViewById(R.id.hours_recycler), position);
    }

    /** Turns a wheel on by one entry, as a key press on it does, and lets it come to rest; a wheel not laid out is laid out first. */
    static void spin(NumberPicker wheel) {
        // Runs queued main-looper work first, so a popup or layout change that is still pending
        // lands before the key event.
        shadowOf(Looper.getMainLooper()).idle();
        // A picker in a popup that has never been laid out has zero height, so it is given a fixed
        // 300 by 500 size and placed at the origin before the key is sent.
        if (wheel.getHeight() == 0) {
            wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            wheel.layout(0, 0, 300, 500);
        }
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Twenty steps of 50 ms advance the clock one second in all, with computeScroll after each
        // so the scroller's offsets are applied and the wheel settles on its new entry.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }
    }

    /** Sets the time picker of the open popup to hour:00 and turns its minute wheel to 30. */
    private static void halfPast(int picker, int hour) {
        // The id chooses which of the popup's two pickers is set: tpPicker1 is the opening time
        // and tpPicker2 the closing time, as the rows checked later show.
        TimePicker time = popup().findViewById(picker);
        time.setHour(hour);
        time.setMinute(0);
        // The minute wheel is the platform's own NumberPicker with id minute inside TimePicker, so
        // it is looked up through the system resources rather than the app's R.
        spin(time.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android")));
    }

    /**
     * Row 0's use button is hidden while row 1's can be tapped; using row 1 confirms through a
     * dialog, toasts, closes the list, and the store information then shows row 1's days.
     */
    @Test
    public void hoursListedAndTheOnePutInUseIsShown() {
        Intent info = storeInfo(signIn());
        // The store information writes a day range with a double dash, where the list row writes
        // the same kind of range with 至.
        assertEquals("周一--周五", text(shown(info), R.id.merchantTiem));
        BusinessHoursActivity hours = hours(info);
        assertEquals(3, count(hours, R.id.hours_recycler));
        assertEquals(View.GONE, hour(hours, 0).findViewById(R.id.employ).getVisibility());
        assertEquals("10:00.22:00", text(hour(hours, 1), R.id.hours_tiem));
        assertEquals("周六至周日", text(hour(hours, 1), R.id.yearHours));
        hour(hours, 1).findViewById(R.id.employ).performClick();
        // The use request only goes out after the confirm button of the dialog the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        toast("营业时间已生效");
        assertTrue(hours.isFinishing());
        // shown reopens the store information from the same intent, so the new days come from a
        // fresh answer.
        assertEquals("周六--周日", text(shown(info), R.id.merchantTiem));
    }

    @Test
    public void hoursAddedWithDaysAndTimesThenDeleted() {
        Intent info = storeInfo(signIn());
        BusinessHoursActivity list = hours(info);
        // The count before adding is also the index at which the new row is expected, since it is
        // checked as the last row.
        int before = count(list, R.id.hours_recycler);
        list.findViewById(R.id.addHours).performClick();
        AddHoursActivity add = open(AddHoursActivity.class, nextScreen(list));
        // With nothing chosen the save button only toasts; the time check comes before the day
        // check.
        add.findViewById(R.id.hours_btn).performClick();
        assertEquals("请选择营业时间！", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.textTime).performClick();
        // Only the closing time is set, to 18:30; the opening picker keeps its first value, which
        // the row later shows as 09:00.
        halfPast(R.id.tpPicker2, 18);
        popup().findViewById(R.id.tv_select).performClick();
        add.findViewById(R.id.hours_btn).performClick();
        assertEquals("请选择每周营业日！", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.weekDay).performClick();
        // Five turns of the second day wheel move it on five entries; after the popup is closed
        // the field reads Monday to Saturday.
        turn(popup(), R.id.valuepicker2, 5);
        popup().findViewById(R.id.tv_cancleWeek).performClick();
        assertEquals("周一至周六", text(add, R.id.weekDay));
        add.findViewById(R.id.hours_btn).performClick();
        toast("营业时间已添加");
        assertTrue(add.isFinishing());

        BusinessHoursActivity hours = hours(info);
        // hours only waits for some rows; this waits for the list to hold the added row as well.
        await(() -> count(hours, R.id.hours_recycler) == before + 1);
        assertEquals("09:00.18:30", text(hour(hours, before), R.id.hours_tiem));
        assertEquals("周一至周六", text(hour(hours, before), R.id.yearHours));
        // Deleting confirms through a dialog too, and the count must fall back to where it began.
        hour(hours, before).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        toast("营业时间已删除");
        await(() -> count(hours, R.id.hours_recycler) == before);
    }

    @Test
    public void hoursEditedAreShownInTheList() {
        Intent info = storeInfo(signIn());
        BusinessHoursActivity hours = hours(info);
        // The edit screen for row 2 opens with no time or days chosen, so saving first gives the
        // same two toasts as adding.
        hour(hours, 2).findViewById(R.id.edit).performClick();
        EditHoursActivity edit = open(EditHoursActivity.class, nextScreen(hours));
        edit.findViewById(R.id.hours_btn).performClick();
        assertEquals("请选择营业时间！", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.textTime).performClick();
        halfPast(R.id.tpPicker1, 9);
        TimePicker close = popup().findViewById(R.id.tpPicker2);
        // The closing picker gets minute 1, then hour 21 and then 22; the list later shows 22:30
        // as the closing time.
        close.setMinute(1);
        close.setHour(21);
        close.setHour(22);
        popup().findViewById(R.id.tv_select).performClick();
        edit.findViewById(R.id.hours_btn).performClick();
        assertEquals("请选择每周营业日！", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.weekDay).performClick();
        // The day popup is opened and closed once with tv_selectWeek before it is reopened and
        // turned.
        popup().findViewById(R.id.tv_selectWeek).performClick();
        edit.findViewById(R.id.weekDay).performClick();
        turn(popup(), R.id.valuepicker2, 5);
        popup().findViewById(R.id.tv_cancleWeek).performClick();
        edit.findViewById(R.id.hours_btn).performClick();
        toast("营业时间已修改");

        // The list reopened from the store information must show row 2 with the edited times and
        // days.
        BusinessHoursActivity again = hours(info);
        assertEquals("09:30.22:30", text(hour(again, 2), R.id.hours_tiem));
        assertEquals("周一至周六", text(hour(again, 2), R.id.yearHours));
    }
}
