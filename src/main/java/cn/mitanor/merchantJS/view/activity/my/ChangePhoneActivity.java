/*
 * Lets a merchant change their phone number in two steps: first a verification code is requested
 * for the new number, then the number, the code, the user id and the patternType given to
 * newIntent are submitted. Both requests go through presenters created in initData, which report
 * back through the V_ChangePhone and V_ChangePhoneCode callbacks. Each of those callbacks closes
 * the progress dialog opened before its request. A successful code request starts a 60-second
 * TimeCount that locks the resend text, and a successful change closes the screen.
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
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.ChangePhoneCodePresenter;
import cn.mitanor.merchantJS.presenter.sign.ChangePhonePresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_ChangePhone;
import cn.mitanor.merchantJS.presenter.sign.V.V_ChangePhoneCode;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.utils.T;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener, V_ChangePhone, V_ChangePhoneCode {
    private ImageView returns;
    private EditText newPhone;
    private EditText getCode;
    private TextView getCodeTime;
    private String type;
    private Button accountPhone_btn;
    /**
     * Intent extra key shared by newIntent, which writes it, and initViews, which reads it.
     */
    private static final String PATTERNTYPE="patternType";
    public static void newIntent(Context context,String patternType){
        Intent in=new Intent(context,ChangePhoneActivity.class);
        in.putExtra(PATTERNTYPE,patternType);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        // Null if the screen was started without the extra; the value is passed unchanged to
        // getChangePhone.
        type = getIntent().getStringExtra(PATTERNTYPE);
        newPhone = (EditText) findViewById(R.id.newPhone);
        getCode = (EditText) findViewById(R.id.getCode);
        getCodeTime = (TextView) findViewById(R.id.getCodeTime);
        getCodeTime.setOnClickListener(this);
        accountPhone_btn = (Button) findViewById(R.id.accountPhone_btn);
        accountPhone_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        phonePresenter = new ChangePhonePresenter(this);
        codePresenter = new ChangePhoneCodePresenter(this);
        // 60000 ms in total with a tick every 1000 ms, giving about sixty countdown updates.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.getCodeTime:
                // Strips spaces and hyphens, so "123 456-789" becomes "123456789". Only emptiness
                // is checked here, not length or digits.
                mNewPhone = newPhone.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mNewPhone)) {
                    T.show(this, "新手机号不可为空！");
                    return;
                } else {
                    // The dialog stays up until getChangePhoneCode_success or
                    // getChangePhoneCode_fail dismisses it.
                    showProgressDialog(getString(R.string.progress), false);
                    codePresenter.getChangePhoneCode(mNewPhone);
                }
                break;
            case R.id.accountPhone_btn:
                mNewPhone = newPhone.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mNewPhone)) {
                    T.show(this, "新手机号不可为空！");
                    return;
                }
                // The code is normalised the same way as the phone number before the empty check.
                mGetCode = getCode.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mGetCode)) {
                    T.show(this, "验证码不可为空！");
                    return;
                } else {
                    showProgressDialog(getString(R.string.progress), false);
                    // Sends the user id held in the static MerchantId.userId together with the
                    // patternType read in initViews.
                    phonePresenter.getChangePhone(mNewPhone, MerchantId.userId, type, mGetCode);
                }
                break;

        }
    }

    private String mNewPhone, mGetCode;
    ChangePhonePresenter phonePresenter;

    @Override
    public void getChangePhone_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getChangePhone_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    ChangePhoneCodePresenter codePresenter;

    @Override
    public void getChangePhoneCode_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The countdown starts only once the code request succeeds; after a failure getCodeTime
        // stays clickable for an immediate retry.
        time.start();
    }

    @Override
    public void getChangePhoneCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    private TimeCount time;

    /**
     * An inner, non-static class, so its callbacks can reach the activity's getCodeTime view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs after the full 60 seconds and makes the text clickable again for a new code
            // request.
            getCodeTime.setText("重新验证");
            getCodeTime.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // CountDownTimer fires a first tick right after start, so the text locks at once.
            // Integer division turns 59500 ms into 59 seconds.
            getCodeTime.setClickable(false);
            getCodeTime.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
