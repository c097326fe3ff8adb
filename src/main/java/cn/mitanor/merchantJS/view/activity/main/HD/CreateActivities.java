/*
 * Collects a new promotion's coupon count, merchant cost, stackable count, start and end dates and
 * holiday flag, checks each field, and sends them through FindmerchantpromotionsStartPersenter.
 * initViews wires the inputs and reads today's date into year, month and day, which seed both date
 * pickers. initData creates the presenter that the submit button relies on. The presenter answers
 * through the V_FindmerchantpromotionsStart callbacks: success shows the returned text and closes
 * the screen, while failure shows the message and leaves the form for another try.
 */
package cn.mitanor.merchantJS.view.activity.main.HD;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.FindmerchantpromotionsStartPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsStart;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

import java.util.Calendar;

public class CreateActivities extends BaseActivity implements View.OnClickListener, V_FindmerchantpromotionsStart {
    private ImageView returns;
    private EditText act_context, act_total, act_money, act_dj;
    private Button cat_dialog_btn;
    private String totalNum, money, oneUse, start, end, dercription, name, rule;
    private RelativeLayout startTime, endTime;
    private TextView start_time_text, end_time_text;
    private Calendar cal;
    /**
     * Today's date from getDate, used as the first selection of both pickers; month is zero-based
     * as in Calendar, which is what DatePickerDialog expects.
     */
    private int year, month, day;
    private CheckBox check;
    /**
     * Holiday flag passed as-is to the presenter, "1" or "0" as set by the check box; it starts as
     * "1" until the box is clicked.
     */
    private String HolidayType = "1";
    /**
     * Category labels joined into the request's context argument at submit; an empty string leaves
     * that label out.
     */
    private String youhuijian = "优惠劵";
    private String kanjia = "";
    private String tejiayouhui = "";
    private String qita = "";

    /**
     * Opens this screen from any Context with no extras, so the form always starts empty.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, CreateActivities.class);
        context.startActivity(intent);
    }

    /**
     * Assigned only in initData; the submit branch of onClick calls it, so initData must have run
     * before the button is pressed.
     */
    FindmerchantpromotionsStartPersenter startPersenter;//创建活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_activities);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        //获取当前时间
        getDate();

        act_context = (EditText) findViewById(R.id.act_context);
        act_total = (EditText) findViewById(R.id.act_total);
        act_money = (EditText) findViewById(R.id.act_money);
        act_dj = (EditText) findViewById(R.id.act_dj);
        cat_dialog_btn = (Button) findViewById(R.id.cat_dialog_btn);
        cat_dialog_btn.setOnClickListener(this);

        startTime = (RelativeLayout) findViewById(R.id.startTime);
        endTime = (RelativeLayout) findViewById(R.id.endTime);
        endTime.setOnClickListener(this);
        startTime.setOnClickListener(this);

        start_time_text = (TextView) findViewById(R.id.start_time_text);
        end_time_text = (TextView) findViewById(R.id.end_time_text);
        check = (CheckBox) findViewById(R.id.check);
        // Android has already flipped the box before this runs, so HolidayType follows what the
        // user now sees.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check.isChecked()) {
                    check.setChecked(true);
                    HolidayType = "1";
                } else {
                    check.setChecked(false);
                    HolidayType = "0";
                }
            }
        });
    }

    @Override
    public void initData() {
        startPersenter = new FindmerchantpromotionsStartPersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.startTime:
                //开始时间选择框
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added for display; month < 9
                        // means the shown month is 1 to 9 and gets a leading zero, e.g. month 8
                        // gives "09" and day 5 gives "05", producing yyyy-MM-dd text.
                        String m = String.valueOf(month + 1);
                        if (month < 9) {
                            m = "0" + (month + 1);
                        }
                        String d = String.valueOf(dayOfMonth);
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        }

                        start_time_text.setText(year + "-" + m + "-" + d);
                    }
                };
                // The listener's parameters shadow the fields, so year, month and day are never
                // updated and the picker always reopens on today's date rather than on the last
                // one chosen.
                DatePickerDialog dialog = new DatePickerDialog(CreateActivities.this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                dialog.show();
                break;
            case R.id.endTime:
                //结束时间选择框
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    // Same zero-padded yyyy-MM-dd formatting as the start picker, written to
                    // end_time_text instead.
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        String m = String.valueOf(month + 1);
                        if (month < 9) {
                            m = "0" + (month + 1);
                        }
                        String d = String.valueOf(dayOfMonth);
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        }

                        end_time_text.setText(year + "-" + m + "-" + d);
                    }
                };
                DatePickerDialog dialogEnd = new DatePickerDialog(CreateActivities.this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                dialogEnd.show();
                break;
            case R.id.cat_dialog_btn:
                //立即创建
                totalNum = act_total.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(totalNum)) {
                    T.show(this, "优惠劵总张数不可为空！");
                    return;
                }

                money = act_money.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(money)) {
                    T.show(this, "商家成本不可为空！");
                    return;
                }
                oneUse = act_dj.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(oneUse)) {
                    T.show(this, "可叠加张数不可为空！");
                    return;
                }
                // A date counts as chosen once the text no longer equals its placeholder label,
                // which a picker replaces on selection.
                start = start_time_text.getText().toString().replace(" ", "");
                if (start.equals("活动开始时间")) {
                    T.show(this, "请选择活动开始时间！");
                    return;
                }

                end = end_time_text.getText().toString().replace(" ", "");
                if (end.equals("活动结束时间")) {
                    T.show(this, "请选择活动结束时间！");
                    return;
                }
                // Joins the non-empty labels with commas in a fixed order, and a leading comma
                // appears only when youhuijian is empty, which is stripped below. With the values
                // these fields are given here, the result is youhuijian alone.
                String context = "";
                if (!youhuijian.equals("")) {
                    context = youhuijian;
                }
                if (!kanjia.equals("")) {
                    context = context + "," + kanjia;
                }
                if (!tejiayouhui.equals("")) {
                    context = context + "," + tejiayouhui;
                }
                if (!qita.equals("")) {
                    context = context + "," + qita;
                }
                if (context.startsWith(",")) {
                    context = context.substring(1);
                }
                // The dialog stays up until one of the presenter callbacks dismisses it.
                showProgressDialog(getString(R.string.progress), true);
                // All values go out as the cleaned strings; nothing is parsed as a number here.
                startPersenter.getFindmerchantpromotionsStart(MerchantId.merchantIdBing,totalNum,money,oneUse,HolidayType,start,end,context);
                break;
        }
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);   //获取年月日
        Log.i("dbg", "year" + year);
        month = cal.get(Calendar.MONTH);   //获取到的月份是从0开始计数
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void getFindmerchantpromotionsStart_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getFindmerchantpromotionsStart_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
