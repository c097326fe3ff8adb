/*
 * Lets a merchant pick a weekly business-day range and daily opening hours, then submits them
 * through BusinessEditPersenter for the record whose id the launching intent carries. Each tap
 * builds a new full-screen popup. One popup has two NumberPickerView day wheels. The other has two
 * TimePickers whose minute wheels are cut down to the two entries in minuts. Wheel and picker
 * listeners write previews into the popup titles and the weekDay field, while the start, end,
 * timeStart and timeEnd fields hold what the submit button sends. The presenter answers through
 * getBusinessTimeEdit_success or getBusinessTimeEdit_fail, and both close the progress dialog.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.presenter.sign.BusinessEditPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeEdit;
import cn.mitanor.merchantJS.view.utils.NumberPickerView;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own views, for the presenter callbacks and for both day wheels, so
 * the overridden onClick and onValueChange each serve several sources.
 */
public class EditHoursActivity extends BaseActivity implements View.OnClickListener, V_BusinessTimeEdit, NumberPickerView.OnScrollListener, NumberPickerView.OnValueChangeListener {
    private static final String TAG = "picker";
    private ImageView returns;
    private RelativeLayout weekBusinessDay;
    private RelativeLayout businessHours;
    private PopupWindow mPopWindow1;
    private PopupWindow mPopWindow2;
    private TextView textTime;
    private TextView weekDay;
    private TextView tv_select;
    private TextView tv_cancle;
    String timeStart;
    String timeEnd;
    private TimePicker timePicker1;
    private TimePicker timePicker2;
    /**
     * Labels for the minute wheel. The wheel's value is the index into this array (0 or 1), and
     * the time listeners multiply that index by 30 to get the minute.
     */
    String[] minuts = new String[]{"00", "30"};
    private TextView tv_title;
    private TextView tv_title1;
    /**
     * time and day hold stripped copies of the two display fields and are used only for the
     * emptiness checks before submitting.
     */
    private String time;
    private String day;
    private Button hours_btn;
    /**
     * Extra key under which newIntent stores the record id; onClick reads it back with the literal
     * "id", which has the same value.
     */
    public static final String ID = "id";
    BusinessEditPersenter editPersenter;
    private TextView tv_selectWeek;
    private TextView tv_cancleWeek;
    private NumberPickerView valuepicker1;
    private NumberPickerView valuepicker2;
    private TextView tv_titleDay;
    private TextView tv_titleDay1;
    /**
     * Start and end stay at these defaults until a week wheel turns or the week popup is
     * confirmed, so an untouched range is sent as 周一 to 周一.
     */
    private String start = "周一";
    private String end = "周一";
    /**
     * Set only by the week popup's confirm button, alongside start and end.
     */
    String weekStart;
    String weekEnd;


    /**
     * Starts this screen with the id extra, which is later passed to the presenter unchanged on
     * submit.
     */
    public static void newIntent(Context context, String id) {
        Intent intent = new Intent(context, EditHoursActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_hours);
    }

    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        weekBusinessDay = findViewById(R.id.weekBusinessDay);
        weekBusinessDay.setOnClickListener(this);
        businessHours = findViewById(R.id.businessHours);
        businessHours.setOnClickListener(this);
        // Tapping either text field opens its popup, and the focus settings below keep that tap
        // from starting text entry.
        textTime = findViewById(R.id.textTime);
        weekDay = findViewById(R.id.weekDay);
        textTime.setOnClickListener(this);
        weekDay.setOnClickListener(this);
        textTime.setCursorVisible(false);//隐藏输入光标
        textTime.setFocusable(false);//不可编辑
        textTime.setFocusableInTouchMode(false);//不可编辑
        weekDay.setCursorVisible(false);//隐藏输入光标
        weekDay.setFocusable(false);
        weekDay.setFocusableInTouchMode(false);
        hours_btn = findViewById(R.id.hours_btn);
        hours_btn.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Created with this activity as the view that receives getBusinessTimeEdit_success or
        // getBusinessTimeEdit_fail.
        editPersenter = new BusinessEditPersenter(this);
    }

    @Override
    public void onClick(View view) {
        // tv_selectWeek and tv_select have no case here because their popups replace this listener
        // with anonymous ones. The two cancel cases dismiss whichever popup the field currently
        // holds.
        switch (view.getId()) {
            case R.id.tv_cancleWeek:
                mPopWindow2.dismiss();
                break;
            case R.id.returns:
                finish();
                break;
            case R.id.weekDay://每周营业日
                showPopupWindowWeek();
                break;
            case R.id.textTime://营业时间
                showPopupWindow();
                break;
            case R.id.hours_btn:
                // Spaces and dashes are stripped only for this emptiness check. For example,
                // "09:00-18:00" becomes "09:0018:00". The request sends timeStart and timeEnd, not
                // this string.
                time = textTime.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(time)) {
                    T.show(this, "请选择营业时间！");
                } else {
                    // Checked only after the hours pass, so a missing hours value is reported
                    // first even when the day field is also empty.
                    day = weekDay.getText().toString().trim().replace(" ", "").replace("-", "");
                    if (TextUtils.isEmpty(day)) {
                        T.show(this, "请选择每周营业日！");
                    } else {
                        showProgressDialog(getString(R.string.progress), false);
                        // Sends the start and end days the field shows and timeStart and timeEnd, which
                        // hold whatever the picker titles showed when the time popup was confirmed.
                        editPersenter.getBusinessTimeEdit(getIntent().getStringExtra("id"), start, end, timeStart, timeEnd);
                    }
                }
                break;
            case R.id.tv_cancle:
                mPopWindow1.dismiss();
                break;

        }
    }

    @Override
    public void getBusinessTimeEdit_success(String ls_bean) {
        // The message returned by the presenter is shown before the screen closes.
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getBusinessTimeEdit_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * 每周营业日
     */
    private void showPopupWindowWeek() {

        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.week_business_day, null);

        // A new window and new wheel references are created on every tap, replacing the previous
        // ones; the focusable flag lets the popup take input focus.
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow2.setContentView(contentView);
        tv_selectWeek = contentView.findViewById(R.id.tv_selectWeek);
        // This registration is replaced below by the anonymous confirm listener.
        tv_selectWeek.setOnClickListener(this);
        tv_cancleWeek = contentView.findViewById(R.id.tv_cancleWeek);
        tv_cancleWeek.setOnClickListener(this);
        valuepicker1 = contentView.findViewById(R.id.valuepicker1);
        String startDays[] = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

        //刷新滚轮的显示内容
        valuepicker1.refreshByNewDisplayedValues(startDays);
        // 设置滚轮滚动时的监听器
        valuepicker1.setOnScrollListener(this);
        // 设置滚轮选中项改变时的监听器
        valuepicker1.setOnValueChangedListener(this);


        valuepicker2 = contentView.findViewById(R.id.valuepicker2);
        String endDays[] = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

        //刷新滚轮的显示内容
        valuepicker2.refreshByNewDisplayedValues(endDays);
        // 设置滚轮滚动时的监听器
        valuepicker2.setOnScrollListener(this);
        // 设置滚轮选中项改变时的监听器
        valuepicker2.setOnValueChangedListener(this);
        // This confirm button copies the wheel values into start and end, as turning a wheel
        // does. Cancelling leaves them at the values the wheels last showed.
        tv_selectWeek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 处理popWindow 显示内容
                getCurrentContent();
            }

        });
        // 在底部显示
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_add_hours, null);
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 获取滚轮选中的内容
     */
    private void getCurrentContent() {
        String[] content = valuepicker1.getDisplayedValues();
        if (content != null) {
            // The index is value minus minimum because a wheel's value range need not start at
            // zero. Both wheels are looked up in valuepicker1's list, which works because the two
            // lists hold the same days.
            weekStart = content[valuepicker1.getValue() - valuepicker1.getMinValue()];
            weekEnd = content[valuepicker2.getValue() - valuepicker2.getMinValue()];
            start = weekStart;
            end = weekEnd;

        weekDay.setText(content[valuepicker1.getValue() - valuepicker1.getMinValue()] + "至" + content[valuepicker2.getValue() - valuepicker2.getMinValue()]);
            // Dismissal sits inside the null check, so if the wheel has no displayed values the
            // popup stays open and nothing is stored.
            mPopWindow2.dismiss();
        }
    }

    public void showNumber() {
        // Rewrites the field from start and end; for example 周一 and 周五 give 周一至周五.
        weekDay.setText(start + "至" + end);
    }

    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Scans NumberPicker's declared fields for the private selection divider by name and
        // overwrites it with a drawable of the color resource. The loop stops after the first
        // match, and the picker is left untouched if no such field exists.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.color_light)));

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 营业时间
     */
    private void showPopupWindow() {

        // 获取自定义布局的视图
        View customView = LayoutInflater.from(this).inflate(
                R.layout.custom_time_picker, null);
        // 创建PopupWindow实例
        mPopWindow1 = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow1.setContentView(customView);
        timePicker1 = customView.findViewById(R.id.tpPicker1);
        timePicker2 = customView.findViewById(R.id.tpPicker2);
        // 分钟滚轮只显示00和30
        setMinuteValues(timePicker1);
        setMinuteValues(timePicker2);
        tv_select = customView.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(this);
        tv_cancle = customView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        tv_title = customView.findViewById(R.id.tv_title);
        tv_title1 = customView.findViewById(R.id.tv_title1);
        // Replaces the activity listener set just above. Confirming copies the title text, not the
        // picker state, so whatever the time listeners last wrote is what gets sent.
        tv_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 显示选择的时间段并关闭窗体
                timeStart = tv_title.getText().toString();
                timeEnd = tv_title1.getText().toString();
                textTime.setText(timeStart + "-" + timeEnd);
                mPopWindow1.dismiss();

            }

        });
        timePicker1.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);//时间选择控件不获取焦点,不可编辑
        timePicker2.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);//时间选择控件不获取焦点,不可编辑
        timePicker1.setIs24HourView(true);
        timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, final int minute) {

                // Pads one-digit hours: 9 becomes "09", while 14 stays "14".
                String hour = String.valueOf(hourOfDay);
                if (hour.length() == 1) {
                    hour = 0 + "" + hourOfDay;
                } else {
                    hour = String.valueOf(hourOfDay);
                }
                // minute is the wheel index passed through setMinuteValues, so 0 gives "00" and 1
                // gives "30"; for example, hour 9 with index 1 shows "09:30".
                String minute1 = String.valueOf(minute * 30);
                if (minute1.equals("0")) {
                    minute1 = "00";
                } else {
                    minute1 = String.valueOf(minute * 30);
                }

                tv_title.setText(hour + ":" + minute1);
            }
        });


        timePicker2.setIs24HourView(true);
        timePicker2.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, final int minute) {

                // Same formatting as the start picker, written to the end title.
                String hour = String.valueOf(hourOfDay);
                if (hour.length() == 1) {
                    hour = 0 + "" + hourOfDay;
                } else {
                    hour = String.valueOf(hourOfDay);
                }
                String minute1 = String.valueOf(minute * 30);
                if (minute1.equals("0")) {
                    minute1 = "00";
                } else {
                    minute1 = String.valueOf(minute * 30);
                }
                tv_title1.setText(hour + ":" + minute1);
            }
        });
        // 在底部显示
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_add_hours, null);
        mPopWindow1.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Depth-first search through the picker's child views. A NumberPicker child is collected, and
     * a LinearLayout child is searched recursively. If that recursive search yields any pickers,
     * its list is returned at once, so siblings after it are not examined.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    /**
     * Finds the minute wheel by its toString text, which for an Android view includes its resource
     * id name, and narrows it to the two labels in minuts.
     */
    private void setMinuteValues(final ViewGroup viewGroup) {
        List<NumberPicker> npList = findNumberPicker(viewGroup);
        if (null != npList) {
            for (NumberPicker mMinuteSpinner : npList) {
                if (mMinuteSpinner.toString().contains("id/minute")) {
                    mMinuteSpinner.setMinValue(0);
                    // Max is 1, so the wheel has exactly two entries; setDisplayedValues needs at
                    // least max minus min plus one labels.
                    mMinuteSpinner.setMaxValue(minuts.length - 1);
                    mMinuteSpinner.setDisplayedValues(minuts);
                    // TimePicker takes every change of a two-entry minute wheel for a wrap past
                    // the hour and moves the hour. This listener keeps the hour and still tells
                    // the picker's OnTimeChangedListener.
                    mMinuteSpinner.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            // newVal is 0 or 1 here and is passed on as the minute, which is why
                            // the time listeners multiply by 30.
                            picker.setValue(oldVal);
                            ((TimePicker) viewGroup).setCurrentMinute(newVal);
                        }
                    });
                }
            }
        }
    }

    /**
     * 改变datePicker的分割线颜色
     *
     * @param datePicker
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {

        // Divider changing:

        // 获取第一层 LinearLayout
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

        // 获取 mSpinners
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        // Relies on the DatePicker holding its spinners two LinearLayout levels down and casts
        // every child there to NumberPicker. Each picker has its private divider field replaced by
        // reflection, stopping at the first matching field.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {

            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.parseColor("#cccccc")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onScrollStateChange(NumberPickerView view, int scrollState) {
        // Only logs the scroll state under the picker tag; day values are read in onValueChange.
        Log.d(TAG, "onScrollStateChange : " + scrollState);
    }

    //根据选择的内容来显示内容
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // This is a live preview while scrolling. Indexing works because both wheels share the
        // same day list. start and end follow it, so the range shown is the range sent.
        String[] content = picker.getDisplayedValues();
        if (content != null) {
            start = content[valuepicker1.getValue() - valuepicker1.getMinValue()];
            end = content[valuepicker2.getValue() - valuepicker2.getMinValue()];
        weekDay.setText(content[valuepicker1.getValue() - valuepicker1.getMinValue()] + "至" + content[valuepicker2.getValue() - valuepicker2.getMinValue()]);
        }
    }
}
