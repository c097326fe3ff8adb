/*
 * Resets the account password for the phone number passed in the PHONE extra. The code button asks
 * GetCodePersenter for a verification code for that phone. Its success callback starts a 60-second
 * TimeCount, which keeps the button disabled while showing the seconds left. The submit button
 * checks both password fields and the code, then sends the phone, new password and code to
 * UpdatepwdPersenter, whose success callback closes the screen. initData must have created both
 * presenters and the timer before any tap arrives.
 */
package cn.mitanor.merchantJS.view.activity.my;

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
import cn.mitanor.merchantJS.presenter.sign.GetCodePersenter;
import cn.mitanor.merchantJS.presenter.sign.UpdatepwdPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCode;
import cn.mitanor.merchantJS.presenter.sign.V.V_Updatepwd;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

public class AccountPasswordActivity extends BaseActivity implements View.OnClickListener,V_GetCode,V_Updatepwd {
    private ImageView returns;//返回
     GetCodePersenter getCodePersenter;
    private TextView account_getCode;

    /**
     * Public key for the phone extra; onClick reads it from the intent afresh on each tap instead
     * of caching it.
     */
    public static final String PHONE = "phone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_password);
    }

    //外部获取
    public static void newIntent(Context context,String phone) {
        Intent intent = new Intent(context, AccountPasswordActivity.class);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    private EditText newPassword;
    private EditText confirmPassword;
    private EditText getCode;
    private Button accountPassword_btn;

    @Override
    public void initViews() {
        returns =(ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        account_getCode =(TextView) findViewById(R.id.account_getCode);
        account_getCode.setOnClickListener(this);
        newPassword =(EditText) findViewById(R.id.newPassword);
        newPassword.setOnClickListener(this);
        confirmPassword =(EditText) findViewById(R.id.confirmPassword);
        confirmPassword.setOnClickListener(this);
        getCode =(EditText) findViewById(R.id.getCode);
        getCode.setOnClickListener(this);
        accountPassword_btn =(Button) findViewById(R.id.accountPassword_btn);
        accountPassword_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getCodePersenter = new GetCodePersenter(this);

        // A total of 60000 ms ticking every 1000 ms gives a 60-second lockout with one label
        // update per second.
        time = new TimeCount(60000, 1000);
        updatepwdPersenter = new UpdatepwdPersenter(this);
    }

    private String mNewPassword;
    private String mConfirmPassword;
    private String mGetCode;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
            case R.id.account_getCode:
                // Both the code tap and the submit tap require the phone to be non-null and
                // non-empty; otherwise they only show a toast and send no request.
                if (getIntent().getStringExtra(PHONE)!=null&&!getIntent().getStringExtra(PHONE).equals("")) {

                    showProgressDialog(getString(R.string.progress), false);
                    getCodePersenter.getCode(getIntent().getStringExtra(PHONE));
                }else{
                    T.show(AccountPasswordActivity.this,"手机号不可为空！");
                }

                break;
            case R.id.accountPassword_btn:
                // Each input is trimmed and stripped of every space and hyphen before use, e.g. '
                // 12-34 5 ' becomes '12345'. The confirm field therefore matches even if it
                // differs from the new password only by those characters.
                mNewPassword = newPassword.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mNewPassword)) {
                    T.show(AccountPasswordActivity.this, "新密码不可为空！");
                    return;
                }
                mConfirmPassword = confirmPassword.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mConfirmPassword)) {
                    T.show(AccountPasswordActivity.this, "确认密码不可为空！");
                    return;
                }
                // The match check runs only after both fields are known to be non-empty, so each
                // failed check shows one message and stops.
                if (!mNewPassword.equals(mConfirmPassword)) {
                    T.show(AccountPasswordActivity.this, "密码不一致！");
                    return;
                }
                mGetCode = getCode.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mGetCode)) {
                    T.show(AccountPasswordActivity.this, "验证码不可为空！");
                    return;
                }
                if (getIntent().getStringExtra(PHONE)!=null&&!getIntent().getStringExtra(PHONE).equals("")) {
                    // getUpdatepwd_fail dismisses this progress dialog along with showing the
                    // error.
                    showProgressDialog(getString(R.string.progress), true);
                    updatepwdPersenter.getUpdatepwd(getIntent().getStringExtra(PHONE),mNewPassword,mGetCode);
                }else{
                    T.show(AccountPasswordActivity.this,"手机号不可为空！");
                }
                break;
        }
    }
    @Override
    public void getCode_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The countdown starts only after a successful send, so a failed request leaves the button
        // clickable for an immediate retry.
        time.start();
    }

    @Override
    public void getCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
    @Override
    public void getUpdatepwd_success(String ls_bean) {
        T.show(this, ls_bean);
        // A successful update shows the reply text and then closes the screen.
        finish();
    }

    @Override
    public void getUpdatepwd_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * Drives the code button: each tick disables it and shows the seconds left, and onFinish
     * relabels it and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            account_getCode.setText("重新验证");
            account_getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            account_getCode.setClickable(false);
            // Integer division drops the fraction, so 45300 ms left shows 45秒后重新获取.
            account_getCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
    private TimeCount time;
    UpdatepwdPersenter updatepwdPersenter;
}
