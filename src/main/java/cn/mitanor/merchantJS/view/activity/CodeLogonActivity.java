/*
 * Runs the SMS-code login screen. initViews finds the views, wires the clicks and clears the saved
 * userId and merchantId. initData checks permissions, creates the three presenters and the
 * 60-second TimeCount, and requests the agreement text. Tapping code_text checks the phone and
 * asks GetCodePersenter for a code; codeLogin_btn checks the phone and code and calls
 * GetLoginCodePersenter. The presenters answer through the V_ callback methods, and a successful
 * login saves the user through WriteUserInfo before opening MainActivity.
 */
package cn.mitanor.merchantJS.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.SysUser;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.UserToken;
import cn.mitanor.merchantJS.presenter.sign.GetAgreementPersenter;
import cn.mitanor.merchantJS.presenter.sign.GetCodePersenter;
import cn.mitanor.merchantJS.presenter.sign.GetLoginCodePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetAgreement;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCode;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetLoginCode;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;
import cn.mitanor.utils.permission.PermissionHelper;

import com.umeng.socialize.UMShareAPI;

import java.util.Set;

/**
 * 验证码登录界面
 */

public class CodeLogonActivity extends BaseActivity implements View.OnClickListener, V_GetAgreement,V_GetCode,V_GetLoginCode {

    private TextView usePassword,code_text;
    private RelativeLayout miemie;
    private Button codeLogin_btn;
    private EditText account_edit ,code_edit;
    GetAgreementPersenter agreementPersenter;
    GetLoginCodePersenter loginCodePersenter;
    GetCodePersenter getCodePersenter;
    private TimeCount time;
    private SharedPreferences sp;
    private String  name,greement;
    public String phone;
    private SharedPreferences sharedPreferences;
    private String userIds;
    private String merchantId;
    private String image_url;
    private String TAG =getClass().getSimpleName();
    private String mPhone;           // 手机号
    private String mCode;            // 验证码

    /**
     * 用来跳转到本界面使用
     * @param mContext
     */
    public static void newIntent(Context mContext) {
        Intent intent = new Intent(mContext, CodeLogonActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout here; views and presenters are prepared in initViews and initData,
        // which override BaseActivity hooks.
        setContentView(R.layout.activity_code_logon);

    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        account_edit = (EditText) findViewById(R.id.account_edit);
        code_edit = (EditText) findViewById(R.id.code_edit);
        sp = getSharedPreferences("kk", Context.MODE_PRIVATE);

        code_text = (TextView) findViewById(R.id.code_text);
        code_text.setOnClickListener(this);
        usePassword = (TextView) findViewById(R.id.usePassword);
        usePassword.setOnClickListener(this);
        miemie = (RelativeLayout) findViewById(R.id.miemie);
        miemie.setOnClickListener(this);
        codeLogin_btn = (Button) findViewById(R.id.codeLogin_btn);
        codeLogin_btn.setOnClickListener(this);
        // Clears userId and merchantId each time the views are set up, so the next start asks to
        // sign in. Phone stays, so onStart reads back the last phone.
        SharedPreferences userInfo = getSharedPreferences("merchant_Id", MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("userId",  "");
        editor.putString("merchantId",  "");
        editor.commit();
    }

    /**
     * 初始化Model,presenter...等
     */
    @Override
    public void initData() {
        PermissionHelper  permissionHelper = new PermissionHelper();
        permissionHelper.isHavePM(this,"android.permission.WRITE_EXTERNAL_STORAGE", new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE"});
        permissionHelper.isHavePM(this,"android.permission.CAMERA", new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE"});
        permissionHelper.isHavePM(this,"android.permission.CALL_PHONE", new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE"});
        getCodePersenter =new GetCodePersenter(this);
        // Built here but started only in getCode_success, so a failed code request leaves
        // code_text usable. With 60000 ms and 1000 ms ticks, the label counts down from about 60
        // to 1 before onFinish turns the link back on.
        time = new TimeCount(60000, 1000);
        loginCodePersenter =new GetLoginCodePersenter(this);
        agreementPersenter = new GetAgreementPersenter(this);
        // The agreement text arrives later, in getGetAgreement_success. Until then greement is
        // null, and that null is what the miemie link would pass on.
        agreementPersenter.getGetAgreement();
    }

    /**
     * 设置按钮点击事件...等
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_text:
                // Spaces and dashes are stripped before the check, so "139 1234-5678" becomes
                // "13912345678". The same toast is shown whether the field is empty or badly
                // formed, since isMobileNO rejects both.
                mPhone = account_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (isMobileNO(mPhone)) {
                    // Every presenter callback below dismisses this dialog, on success and on
                    // failure alike, so each request must end in one of them.
                    showProgressDialog(getString(R.string.progress), false);
                    getCodePersenter.getCode(mPhone);
                } else {
                    cn.mitanor.utils.T.show(CodeLogonActivity.this, "手机号不可为空！");
                }

                break;
            case R.id.usePassword:
                LogonActivity.newIntent(this);
                break;
            case R.id.codeLogin_btn:
                mPhone = account_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (isMobileNO(mPhone)){
                    // The code gets the same cleanup as the phone; only emptiness is checked here,
                    // not length or digits.
                    mCode = code_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                    if (!TextUtils.isEmpty(mCode)){
                        showProgressDialog(getString(R.string.progress), false);
                        loginCodePersenter.getLoginCode(mPhone,mCode);
                    }else {
                        cn.mitanor.utils.T.show(CodeLogonActivity.this,"验证码不可为空！");
                    }
                }else {
                    cn.mitanor.utils.T.show(CodeLogonActivity.this,"手机号不可为空！");
                }
                break;
            case R.id.miemie:
                InvitationCodeActivity.newIntent(this, greement,"注册协议");
                break;
        }


    }

    @Override
    public void getLoginCode_success(SysUser ls_bean) {
        dismissProgressDialog();
        // The returned SysUser fills the three fields that WriteUserInfo saves, so they must be
        // set before that call.
        this.merchantId = ls_bean.getMerchantId();
        this.userIds = ls_bean.getUserId();
        this.phone = ls_bean.getPhone();
        WriteUserInfo();
        MainActivity.newIntent(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time this screen becomes visible and refills the phone field from the last
        // saved login. userId and merchantId read back empty unless a login has stored them since
        // initViews cleared them. account_edit must already be found, so initViews has to run
        // before onStart.
        sharedPreferences =getSharedPreferences("merchant_Id", MODE_PRIVATE);
        phone = sharedPreferences.getString("phone", "");
        userIds = sharedPreferences.getString("userId", "");
        merchantId=sharedPreferences.getString("merchantId", "");
        account_edit.setText(phone);
    }
    /**
     * 写入用户信息
     */

    private void WriteUserInfo(){
        dismissProgressDialog();
        SharedPreferences userInfo = getSharedPreferences("merchant_Id", MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("phone", phone);
        editor.putString("userId", userIds);
        editor.putString("merchantId",  merchantId);
        AppStartActivity .userId= userIds ;
        MerchantId.merchantIdBing=merchantId;
        editor.commit();
    }
    @Override
    public void getLoginCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(this,message);
    }

    @Override
    public void getCode_success(String ls_bean) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(this,ls_bean);
        // The countdown starts only after the code request succeeds, and it locks code_text for
        // about 60 seconds.
        time.start();
    }

    @Override
    public void getCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(this,message);
    }

    /**
     **
     * token超时
     * @param errorcode
     * @param message
     */
    @Override
    public void user_token(int errorcode, String message) {
        // Token errors are handed to UserToken after the progress dialog is closed.
        dismissProgressDialog();
        UserToken.getUserToken(this,errorcode,message);
    }

    @Override
    public void getGetAgreement_success(String ls_bean) {
        // A null reply is ignored, so greement keeps its earlier value; the failure callback below
        // leaves it unchanged too.
        if (ls_bean != null) {
            greement = ls_bean;
        }
    }

    @Override
    public void getGetAgreement_fail(int errorcode, String message) {

    }

    private void setAlias(String alias) {
        JPushInterface.setAlias(this, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }



    /**
     * 获取验证码的倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            code_text.setText("重新验证");
            code_text.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling on every tick keeps code_text unclickable for the whole countdown, until
            // onFinish turns it back on.
            code_text.setClickable(false);
            code_text.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results, state saving and release are passed on to UMShareAPI so its pending
        // requests get their results.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get( this ).onSaveInstanceState(outState);
    }
    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Empty or null input returns false before matching, so matches is never called on null.
        // matches needs the whole string to fit: "13912345678" passes, while "10912345678" (second
        // digit 0) or a 10-digit number fails.
        final String telRegex = "[1][123456789]\\d{9}";// "[1]"代表第1位为数字1，"[123456789]"代表第二位可以为1～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) return false;
        return mobiles.matches(telRegex);
    }

}
