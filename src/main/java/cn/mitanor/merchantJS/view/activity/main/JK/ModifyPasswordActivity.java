/*
 * Sets a payment password that is confirmed with a verification code requested for the phone
 * number passed in through newIntent. Two presenters share this activity as their view:
 * SetUpPasswordCodePresenter requests the code and SetUpPasswordPresenter submits the password,
 * and each answers through its own success and fail callbacks. The expected order is to type the
 * password twice, tap the code button, receive the code, then submit. A successful code request
 * starts a 60-second TimeCount that locks the code button. Without a phone extra, both actions are
 * refused with a prompt to add a settlement card first.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.SetUpPasswordCodePresenter;
import cn.mitanor.merchantJS.presenter.sign.SetUpPasswordPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_SetUpPasswordAccounts;
import cn.mitanor.merchantJS.presenter.sign.V.V_SetUpPasswordCodeAccounts;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener, V_SetUpPasswordAccounts,V_SetUpPasswordCodeAccounts{

    private ImageView returns;
    private EditText modify_pay_edit;
    private EditText modify_code_edit;
    private EditText queren_modify_pay_edit;
    private Button password_btn;
    private SetUpPasswordPresenter setUpPasswordPresenter;
    private SetUpPasswordCodePresenter codePresenter;
    /**
     * Created in initData and started only after a code request succeeds.
     */
    private TimeCount time;
    private TextView get_code_btu;
    private TextView modify_phone;

    private String code;
    private String password;
    private String queRenpassword;

    private static final String PHONE = "phone";
    private static final String MERCHANTID = "merchantId";

    public static void newIntent(Context context, String phone , String merchantId){
        Intent intent = new Intent(context,ModifyPasswordActivity.class);
        intent.putExtra(PHONE,phone);
        intent.putExtra(MERCHANTID,merchantId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        modify_pay_edit = (EditText) findViewById(R.id.modify_pay_edit);
        modify_code_edit = (EditText) findViewById(R.id.modify_code_edit);
        queren_modify_pay_edit = (EditText) findViewById(R.id.queren_modify_pay_edit);
        modify_phone = (TextView) findViewById(R.id.modify_phone);//号码
        // The number is masked by keeping indexes 0-2 and everything from index 7 on, so
        // 13812345678 becomes 138****5678. With no phone extra the label keeps its layout text.
        if(getIntent().getStringExtra(PHONE) != null){
            String mobile = getIntent().getStringExtra(PHONE);
            String number = mobile.substring(0, 3)+"****"+mobile.substring(7, mobile.length());
            modify_phone.setText("验证手机号"+number);
        }

        get_code_btu = (TextView) findViewById(R.id.get_code_btu);//验证码
        get_code_btu.setOnClickListener(this);
        password_btn = (Button) findViewById(R.id.password_btn);//修改密码
        password_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setUpPasswordPresenter = new SetUpPasswordPresenter(this);
        codePresenter = new SetUpPasswordCodePresenter(this);
        // 60000 ms in total with 1000 ms ticks, so the code button counts down from about 60
        // seconds in one-second steps before it unlocks.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.get_code_btu://验证码
                // Password and confirmation are trimmed and stripped of spaces and hyphens, so
                // "12-34 56" is checked as "123456". The code is requested only once both are
                // non-empty and a phone number was passed in.
                password = modify_pay_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(password)) {
                    T.show(this, "密码不可为空！");
                    return;
                }
                if(getIntent().getStringExtra(PHONE) == null){
                    T.show(this, "请前往添加结算卡，方可设置支付密码");
                    return;
                }
                queRenpassword = queren_modify_pay_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(queRenpassword)) {
                    T.show(this, "确认密码不可为空！");
                    return;
                }
                showProgressDialog(getString(R.string.progress),true);
                // Only the phone number goes to the code request; the passwords are checked here
                // but are not sent until password_btn is tapped.
                codePresenter.getSetUpPasswordCodeAccounts(getIntent().getStringExtra(PHONE));

                break;
            case R.id.password_btn:
                // Repeats the code-button checks and adds a check for a non-empty code, because
                // the user may tap submit without ever requesting a code.
                password = modify_pay_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(password)) {
                    T.show(this, "密码不可为空！");
                    return;
                }
                if(getIntent().getStringExtra(PHONE) == null){
                    T.show(this, "请前往添加结算卡，方可设置支付密码");
                    return;
                }
                queRenpassword = queren_modify_pay_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(queRenpassword)) {
                    T.show(this, "确认密码不可为空！");
                    return;
                }
                code = modify_code_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(code)) {
                    T.show(this, "验证码不可为空！");
                    return;
                }
                showProgressDialog(getString(R.string.progress),true);
                // The merchant ID comes from the static MerchantId.merchantIdBing rather than from
                // the intent extra. Both password entries are passed as typed, after stripping.
                setUpPasswordPresenter.getSetUpPasswordAccounts(MerchantId.merchantIdBing,getIntent().getStringExtra(PHONE),code,password,queRenpassword);
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getSetUpPasswordAccounts_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    @Override
    public void getSetUpPasswordAccounts_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    /**
     * Starting the timer here rather than on tap means a failed request leaves the button
     * clickable for an immediate retry.
     */
    @Override
    public void getSetUpPasswordCodeAccounts_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this,ls_bean);
        time.start();
    }

    @Override
    public void getSetUpPasswordCodeAccounts_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    /**
     * Non-static inner class so that its callbacks can change get_code_btu on the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是倒计时时间长度，第二个参数是间隔
        }

        @Override
        public void onFinish() {//倒计时到时间后回调
            get_code_btu.setText("重新验证");
            get_code_btu.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//每个单位时间间隔回调
            get_code_btu.setClickable(false);
            get_code_btu.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
