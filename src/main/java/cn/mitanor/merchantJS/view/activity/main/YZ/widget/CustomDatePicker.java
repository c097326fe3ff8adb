/*
 * Shows a bottom-sheet dialog of five NumberPicker wheels that all read and write one shared
 * Calendar, selected, which is kept between the start and end times parsed in the constructor.
 * show parses the opening time into selected and calls refresh. refresh clamps selected to the
 * range and resets every wheel's minimum, maximum and value. Each wheel turn writes its field into
 * selected and calls refresh again, so the lower wheels' bounds follow the higher ones. The
 * confirm button formats selected back to text for the ResultHandler.
 */
package cn.mitanor.merchantJS.view.activity.main.YZ.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date(-time) picker shown as a bottom sheet: year, month and day wheels, plus hour and minute
 * wheels when showSpecificTime(true). The wheels only reach times between the start and end
 * given to the constructor (format yyyy-MM-dd HH:mm). 确定 hands the chosen time to the
 * ResultHandler as "yyyy-MM-dd HH:mm"; 取消 closes without an answer.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * One pattern is used to parse the constructor's bounds, to parse the text given to show, and
     * to format the result, so all three use the same format.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    /**
     * start and end are fixed once parsed; refresh compares selected with them field by field to
     * limit each wheel.
     */
    private final Calendar end = Calendar.getInstance();
    /**
     * This is what confirm returns. Hour and minute are returned even when their wheels are
     * hidden, for example 00:00 after show("2021-05-01").
     */
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    /**
     * Read only in bound, so a setIsLoop call reaches the wheels at the next refresh, from show or
     * from a wheel turn.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
        } catch (ParseException e) {
            // A bound that does not parse stops construction, so the wheels never run on an
            // unknown range.
            throw new IllegalArgumentException("初始化日期格式请用：yyyy-MM-dd HH:mm", e);
        }

        float density = context.getResources().getDisplayMetrics().density;
        // 14 dp of padding on each side of a bar button; at density 2.0 that is 28 px.
        int pad = (int) (14 * density);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView cancel = button(context, "取消", Color.parseColor("#666666"), pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned lower down in the constructor, and a click can only happen
                // once the dialog is showing, so the field is set by then.
                dialog.dismiss();
            }
        });
        TextView confirm = button(context, "确定", Color.parseColor("#1E88E5"), pad);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the handler runs, so the handler may open another
                // screen or dialog without this one on top.
                CustomDatePicker.this.handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
            }
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all free width, pushing cancel to the left edge
        // and confirm to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        sheet.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // Wheels are added left to right in call order, and each one is told the Calendar field
        // its listener writes.
        year = wheel(context, wheels, Calendar.YEAR);
        month = wheel(context, wheels, Calendar.MONTH);
        day = wheel(context, wheels, Calendar.DAY_OF_MONTH);
        hour = wheel(context, wheels, Calendar.HOUR_OF_DAY);
        minute = wheel(context, wheels, Calendar.MINUTE);
        sheet.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Gravity and MATCH_PARENT width pin the window to the bottom edge across the full screen
        // width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens the picker on time: "yyyy-MM-dd HH:mm", or a bare "yyyy-MM-dd" (taken as 00:00).
     * Text in neither form opens it on the end time; a time outside the range is moved to the
     * nearer end.
     */
    public void show(String time) {
        try {
            selected.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            try {
                // Fallback for a date without a time; the time of day then stays at 00:00.
                selected.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time));
            } catch (ParseException e2) {
                // Unreadable text opens on the end time.
                selected.setTime(end.getTime());
            }
        }
        // refresh has to run before show so an out-of-range time is clamped and every wheel has
        // bounds when the dialog appears.
        refresh();
        dialog.show();
    }

    /**
     * false hides the hour and minute wheels (不显示时和分).
     */
    public void showSpecificTime(boolean show) {
        // GONE takes the wheels out of the layout, so the remaining wheels share the width through
        // their weights.
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * false stops the wheels from running past their last entry back to the first (不允许循环滚动).
     */
    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    private TextView button(Context context, String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /**
     * One wheel for a Calendar field. Turning it sets that field (the day is kept inside the new
     * month) and pulls the result back into the range.
     */
    private NumberPicker wheel(Context context, LinearLayout parent, final int field) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's text field, so tapping a number does not open the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The month wheel shows 1 to 12, while Calendar months run 0 to 11: wheel value 3
                // (March) is stored as 2.
                int shown = field == Calendar.MONTH ? newVal - 1 : newVal;
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    int dayOfMonth = selected.get(Calendar.DAY_OF_MONTH);
                    // The day is parked at 1 while year or month changes, so a long day cannot
                    // roll into the next month. 31 Jan 2021 moved to month 2 becomes 1 Feb, then
                    // takes min(31, 28), giving 28 Feb 2021.
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, shown);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    // The day, hour and minute wheels only offer values that are valid for the
                    // current month and day, so a direct set needs no cap.
                    selected.set(field, shown);
                }
                // Re-clamps and rebounds: moving the year back to start's year can put the date
                // before start, and the lower wheels' ranges change with it.
                refresh();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    /**
     * Clamps the selection to the range and sets each wheel's bounds and value from it.
     */
    private void refresh() {
        if (selected.before(start)) {
            // An out-of-range time snaps to the nearer end, including its hour and minute.
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
        boolean firstYear = selected.get(Calendar.YEAR) == start.get(Calendar.YEAR);
        boolean lastYear = selected.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        // Each flag is true only if every higher field also matches. With start 2020-03-15 08:30
        // and selected 2020-03-20, firstYear and firstMonth are true but firstDay is false, so
        // days run from 15 and hours run 0 to 23.
        boolean firstMonth = firstYear && selected.get(Calendar.MONTH) == start.get(Calendar.MONTH);
        boolean lastMonth = lastYear && selected.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        boolean firstDay = firstMonth && selected.get(Calendar.DAY_OF_MONTH) == start.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && selected.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH);
        boolean firstHour = firstDay && selected.get(Calendar.HOUR_OF_DAY) == start.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && selected.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY);

        // The year wheel always spans the whole range.
        bound(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        // Months are bounded by start and end only in their own years. The +1 matches the 1-based
        // wheel, so a March start gives a minimum of 3.
        bound(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1,
                lastYear ? end.get(Calendar.MONTH) + 1 : 12, selected.get(Calendar.MONTH) + 1);
        // Outside end's month, the day maximum is the selected month's real length, 28 to 31.
        bound(day, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        bound(hour, firstDay ? start.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23, selected.get(Calendar.HOUR_OF_DAY));
        // Minutes are limited only when the hour also equals start's or end's hour.
        bound(minute, firstHour ? start.get(Calendar.MINUTE) : 0,
                lastHour ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    private void bound(NumberPicker picker, int min, int max, int value) {
        // The bounds are set before the value, so the value lands inside the new range rather than
        // the wheel's previous one.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Applied after the range is set, so the loop choice is what the wheel is left with.
        picker.setWrapSelectorWheel(loop);
    }
}
