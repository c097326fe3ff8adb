/*
 * Lets a merchant pick weekly business days and daily opening hours in two bottom popups, then
 * submits them through BusinessTimeAddPersenter. Tapping weekDay opens two NumberPickerView wheels
 * whose choice fills weekDay and weekStart/weekEnd. Tapping textTime opens two 24-hour TimePickers
 * cut to whole and half hours; their confirm button fills textTime and timeStart/timeEnd.
 * initViews wires the fields and initData creates the presenter, so saving depends on both having
 * run. On save both texts are checked for emptiness and a progress dialog is shown; the presenter
 * then reports through getBusinessTimeAdd_success or getBusinessTimeAdd_fail, and each of them
 * closes the dialog.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.BusinessTimeAddPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeAdd;
import cn.mitanor.merchantJS.view.utils.NumberPickerView;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/*添加营业时间*/
public class AddHoursActivity extends BaseActivity implements View.OnClickListener, V_BusinessTimeAdd ,NumberPickerView.OnScrollListener, NumberPickerView.OnValueChangeListener {
    private static final String TAG = "picker" ;
    private RelativeLayout weekBusinessDay, businessHours;
    private TimePicker timePicker1;
    private TimePicker timePicker2;
    private EditText textTime, weekDay;
    private TextView tv_select;
    private TextView tv_cancle, tv_title, tv_title1;
    private TextView tv_selectWeek, tv_cancleWeek, tv_titleDay, tv_titleDay1;
    private Button hours_btn;
    private ImageView returns;
    private PopupWindow mPopWindow1;
    private PopupWindow mPopWindow2;
    BusinessTimeAddPersenter addPersenter;
    /**
     * Labels for the minute wheel. The wheel's values 0 and 1 index this array, and the time
     * listeners turn that index into minutes by multiplying by 30.
     */
    String[] minuts = {"00", "30"};
    /**
     * Sent on save. timeStart and timeEnd are set only by the time popup's confirm handler;
     * weekStart and weekEnd follow the week wheels as they turn, so each pair stays null until its
     * popup is used.
     */
    String timeStart, timeEnd, weekStart, weekEnd;
    private String day, time;
    private String start= "周一", end = "周一";
    private NumberPickerView valuepicker1;
    private NumberPickerView valuepicker2;
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AddHoursActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hours);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
       /*每周营业日*/
        weekBusinessDay = (RelativeLayout) findViewById(R.id.weekBusinessDay);
        weekBusinessDay.setOnClickListener(this);
        /*营业时间*/
        businessHours = (RelativeLayout) findViewById(R.id.businessHours);
        businessHours.setOnClickListener(this);
        textTime = (EditText) findViewById(R.id.textTime);
        weekDay = (EditText) findViewById(R.id.weekDay);
        textTime.setOnClickListener(this);
        weekDay.setOnClickListener(this);
        // Both fields lose focus and cursor, so a tap only reaches onClick and opens a popup, and
        // the keyboard never edits the text directly.
        textTime.setCursorVisible(false);
        textTime.setFocusable(false);
        textTime.setFocusableInTouchMode(false);
        weekDay.setCursorVisible(false);
        weekDay.setFocusable(false);
        weekDay.setFocusableInTouchMode(false);
        hours_btn = (Button) findViewById(R.id.hours_btn);
        hours_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        /**添加营业时间*/
        addPersenter = new BusinessTimeAddPersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns://返回
                finish();
                break;
            case R.id.tv_cancleWeek:
                // mPopWindow2 is created by showPopupWindowWeek, and this cancel button exists
                // only inside that popup, so the field is always set by the time this runs.
                mPopWindow2.dismiss();

                break;
            case R.id.weekDay://每周营业时间
                showPopupWindowWeek();
                break;
            case R.id.textTime:
                showPopupWindow();

                break;
            case R.id.hours_btn://保存
                // Spaces and hyphens are stripped only to test for an empty choice. The request
                // itself sends weekStart, weekEnd, timeStart and timeEnd.
                time= textTime.getText().toString().trim().replace(" ","").replace("-","");
                if (TextUtils.isEmpty(time)){
                    T.show(this,"请选择营业时间！");return;
                }
                day = weekDay.getText().toString().trim().replace(" ","").replace("-","");
                if (TextUtils.isEmpty(day)){
                    T.show(this,"请选择每周营业日！");return;
                }
                // Passing false makes the dialog non-cancellable, so it stays until one of the
                // presenter callbacks dismisses it.
                showProgressDialog(getString(R.string.progress),false);
                // The week pair is sent as the day labels themselves, such as 周一 and 周五, and the
                // time pair as HH:mm text, such as 09:00 and 21:30.
                addPersenter.getBusinessTimeAdd(MerchantId.merchantIdBing,weekStart,weekEnd,timeStart,timeEnd);
                break;
            case R.id.tv_cancle:
                // Like the week cancel, this button lives only in the time popup, so mPopWindow1
                // has been assigned before it can be clicked.
                mPopWindow1.dismiss();
                break;

        }


    }

    /**每周营业日*/
    private void showPopupWindowWeek() {
        View contentView1 = LayoutInflater.from(this).inflate(R.layout.week_business_day, null);
        // A new popup and fresh wheels are built on every tap. Full width and height with
        // focusable set to true makes the popup take touch input while it is shown.
        mPopWindow2 = new PopupWindow(contentView1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindow2.setContentView(contentView1);
        tv_selectWeek = (TextView) contentView1.findViewById(R.id.tv_selectWeek);
        // This click target is replaced a few lines below by an anonymous listener that calls
        // getCurrentContent, so onClick never receives taps on it.
        tv_selectWeek.setOnClickListener(this);
        tv_cancleWeek = (TextView) contentView1.findViewById(R.id.tv_cancleWeek);
        tv_cancleWeek.setOnClickListener(this);
        /**选择星期*/
        valuepicker1 = (NumberPickerView) contentView1.findViewById(R.id.valuepicker1);
        // Both wheels get the same seven labels, which lets getCurrentContent and onValueChange
        // index either wheel's value into one array.
        String[] startDays ={"周一","周二","周三","周四","周五","周六","周日"};
        valuepicker1.refreshByNewDisplayedValues(startDays);
        valuepicker1.setOnScrollListener(this);
        valuepicker1.setOnValueChangedListener(this);

        valuepicker2 = (NumberPickerView) contentView1.findViewById(R.id.valuepicker2);
        String[] endDays = {"周一","周二","周三","周四","周五","周六","周日"};
        valuepicker2.refreshByNewDisplayedValues(endDays);
        valuepicker2.setOnScrollListener(this);
        valuepicker2.setOnValueChangedListener(this);
        tv_selectWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            getCurrentContent();

            }
        });
        // A freshly inflated copy of the activity layout serves as the anchor; Gravity.BOTTOM with
        // zero offsets places the full-screen popup against the bottom of the window.
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_add_hours, null);
        //设置菜单显示的位置
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }
    // 获取当前选中的内容
    private void getCurrentContent() {
        String[] content = valuepicker1.getDisplayedValues();
        // If the wheel has no displayed values, nothing is stored and the popup stays open.
        if (content != null) {
            // The index is value minus min value. With min 0, the start wheel at 4 and the end
            // wheel at 6, weekStart is 周五, weekEnd is 周日 and weekDay reads 周五至周日.
            weekStart = content[valuepicker1.getValue() - valuepicker1.getMinValue()];
            weekEnd = content[valuepicker2.getValue() - valuepicker2.getMinValue()];
            weekDay.setText(content[valuepicker1.getValue() - valuepicker1.getMinValue()]+"至"+ content[valuepicker2.getValue() - valuepicker2.getMinValue()]);
            mPopWindow2.dismiss();
        }
    }
    @Override
    public void onScrollStateChange(NumberPickerView view, int scrollState) {
        Log.d(TAG, "onScrollStateChange : " + scrollState);
    }

    /**
     * Mirrors both pickers into weekDay and into weekStart and weekEnd while they scroll, so what
     * the field shows is what is sent, even when the popup is then cancelled.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Labels are taken from whichever wheel fired, which works only because both wheels hold
        // identical arrays.
        String[] content = picker.getDisplayedValues();
        if (content != null) {
            weekStart = content[valuepicker1.getValue() - valuepicker1.getMinValue()];
            weekEnd = content[valuepicker2.getValue() - valuepicker2.getMinValue()];

            weekDay.setText(content[valuepicker1.getValue() - valuepicker1.getMinValue()]+"至"+ content[valuepicker2.getValue() - valuepicker2.getMinValue()]);
        }
    }

    /**营业时间*/
    private void showPopupWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.custom_time_picker, null);
        // As with the week popup, a new popup and new TimePickers are built on every tap.
        mPopWindow1 = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindow1.setContentView(contentView);

        /*开始时间*/
        timePicker1 = (TimePicker) contentView.findViewById(R.id.tpPicker1);
        /*结束时间*/
        timePicker2 = (TimePicker) contentView.findViewById(R.id.tpPicker2);

        // Runs before the time listeners are attached, so the minute wheel already has its two
        // entries when onTimeChanged starts reporting indexes.
        setMinuteValues(timePicker1);
        setMinuteValues(timePicker2);
        /**确定*/
        tv_select = (TextView) contentView.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(this);
        /**取消*/
        tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        /*显示开始时间*/
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        /*显示结束时间*/
        tv_title1 =(TextView) contentView.findViewById(R.id.tv_title1);
        // Replaces the onClick(this) listener set just above. Confirm copies the two title labels,
        // which only the time listeners below update, so a wheel that was never turned sends
        // whatever text its label started with.
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeStart = tv_title.getText().toString();
                timeEnd = tv_title1.getText().toString();
                textTime.setText(timeStart+"-"+timeEnd);
                mPopWindow1.dismiss();
            }
        });

        //设置NumberPicker不可编辑
        timePicker1.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker2.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker1.setIs24HourView(true);
        timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minuteIndex) {
                // Pads one-digit hours, so 9 becomes 09. minuteIndex is 0 or 1 from the two-entry
                // wheel, so 0 gives 00 and 1 gives 30, and the label reads 09:30.
                String hour = String.valueOf(hourOfDay);
                if (hour.length() == 1) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = String.valueOf(hourOfDay);
                }

                String minute = String.valueOf(minuteIndex * 30);
                if (String.valueOf(minuteIndex * 30).equals("0")) {
                    minute = "00";
                } else {
                    minute = String.valueOf(minuteIndex * 30);
                }
                tv_title.setText(hour + ":" + minute);

            }

        });
        timePicker2.setIs24HourView(true);
        timePicker2.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minuteIndex) {
                // Same formatting as the start picker, written to the end label tv_title1.
                String hour = String.valueOf(hourOfDay);
                if (hour.length() == 1) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = String.valueOf(hourOfDay);
                }
                String minute =String.valueOf(minuteIndex * 30);
                if (String.valueOf(minuteIndex * 30).equals("0")) {
                    minute ="00";
                } else {
                    minute = String.valueOf(minuteIndex * 30);
                }
                tv_title1.setText(hour + ":" + minute);
            }
        });

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_add_hours, null);
        //设置菜单显示的位置
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }
    /**
     * 找到viewGroup中的所有NumberPicker
     *
     * @param viewGroup
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        View child = null;
        // Walks the children depth first and collects NumberPickers found at this level. A
        // LinearLayout child is searched recursively, and if that search finds any, its list is
        // returned at once without scanning later siblings. Other ViewGroup types are not entered,
        // and a null group gives an empty list.
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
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

    /*
     * 设置timePicker分钟的可选值(00和30)
     */
    private void setMinuteValues(final ViewGroup viewGroup) {
        List<NumberPicker> npList = findNumberPicker(viewGroup);
        if (npList != null) {
            for (NumberPicker np : npList) {
                // Finds the minute wheel by the text of View.toString, which includes the view's
                // id resource name; the hour wheel does not match and keeps its range.
                if (np.toString().contains("id/minute")) {
                    // setDisplayedValues needs at least as many labels as there are values in the
                    // range, so the maximum is lowered to 1 before the two labels are set.
                    np.setMinValue(0);
                    np.setMaxValue(minuts.length - 1);
                    np.setDisplayedValues(minuts);
                    // TimePicker takes every change of a two-entry minute wheel for a wrap past
                    // the hour and moves the hour. This listener keeps the hour and still tells
                    // the picker's OnTimeChangedListener.
                    np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            // setCurrentMinute receives the wheel index, 0 or 1, rather than
                            // minutes, which is why both time listeners multiply by 30.
                            picker.setValue(oldVal);
                            ((TimePicker) viewGroup).setCurrentMinute(newVal);
                        }
                    });
                }
            }
        }
    }
    @Override
    public void user_token(int code, String message) {

    }

    /**
     * 添加营业时间
     * @param ls_bean
     */
    @Override
    public void getBusinessTimeAdd_success(String ls_bean) {
        // Success shows the returned message and closes the screen.
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    @Override
    public void getBusinessTimeAdd_fail(int errorCode, String errorMsg) {
        // Failure shows the error but keeps the screen open with both choices in place, so the
        // user can save again.
        dismissProgressDialog();
        T.show(this,errorMsg);
    }


}
