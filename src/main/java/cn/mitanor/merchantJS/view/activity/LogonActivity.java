/*
 * Phone-and-password sign-in screen that can also request an SMS code and link to the service
 * agreement and the code sign-in screen. initViews binds the inputs, and initData builds the three
 * presenters and asks for the agreement address. Login and code requests open a progress dialog
 * that their V_ callbacks close. onStart prefills the phone from the "merchant_Id" preferences. A
 * successful login writes phone, user id and merchant id back there and into static fields before
 * opening MainActivity, and a 60-second countdown locks the code link after a code is sent.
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

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.SysUser;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.configure.UserToken;
import cn.mitanor.merchantJS.presenter.sign.GetAgreementPersenter;
import cn.mitanor.merchantJS.presenter.sign.GetCodePersenter;
import cn.mitanor.merchantJS.presenter.sign.LoginpwdPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetAgreement;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCode;
import cn.mitanor.merchantJS.presenter.sign.V.V_Loginpwd;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;
import cn.mitanor.utils.T;
import cn.mitanor.utils.permission.PermissionHelper;

import com.umeng.socialize.UMShareAPI;

public class LogonActivity extends BaseActivity implements View.OnClickListener,
    V_GetAgreement, V_GetCode, V_Loginpwd {

  private Button passwordLogin_btn;
  private TextView usePasswrod, code_text;
  private SharedPreferences sharedPreferences;
  /**
   * Created in initData and started only by getCode_success.
   */
  private TimeCount time;//倒计时
  /**
   * Loaded from preferences in onStart, then replaced by the server's user on login before
   * WriteUserInfo stores them.
   */
  private String merchantId, mPhone, mPassword, userIds;
  private RelativeLayout miemie;
  private EditText account_edit, password_edit;
  /**
   * Public copy of the stored or logged-in phone number; onStart also writes it into the account
   * field.
   */
  public String phone;

  LoginpwdPersenter loginpwdPersenter;//密码登录
  GetCodePersenter getCodePersenter;//获取验证码
  GetAgreementPersenter agreementPersenter;//协议
  /**
   * Last non-null agreement address passed to getGetAgreement_success.
   */
  String greement;

  public static void newIntent(Context context) {
    Intent intent = new Intent(context, LogonActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logon);

  }

  @Override
  public void initViews() {
    account_edit = (EditText) findViewById(R.id.account_edit);
    password_edit = (EditText) findViewById(R.id.password_edit);

    code_text = (TextView) findViewById(R.id.code_text);
    code_text.setOnClickListener(this);
    usePasswrod = (TextView) findViewById(R.id.usePasswrod);
    usePasswrod.setOnClickListener(this);
    miemie = (RelativeLayout) findViewById(R.id.miemie);
    miemie.setOnClickListener(this);

    passwordLogin_btn = (Button) findViewById(R.id.passwordLogin_btn);
    passwordLogin_btn.setOnClickListener(this);
  }

  @Override
  public void initData() {

    PermissionHelper permissionHelper = new PermissionHelper();
    permissionHelper.isHavePM(this, "android.permission.WRITE_EXTERNAL_STORAGE",
        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE"});
    permissionHelper.isHavePM(this, "android.permission.CAMERA",
        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE"});
    permissionHelper.isHavePM(this, "android.permission.CALL_PHONE",
        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CALL_PHONE"});

    getCodePersenter = new GetCodePersenter(this);
    // 60 000 ms in total with a tick every 1 000 ms, so the link text counts down from about 59
    // seconds.
    time = new TimeCount(60000, 1000);
    loginpwdPersenter = new LoginpwdPersenter(this);
    agreementPersenter = new GetAgreementPersenter(this);
    // The answer arrives later in getGetAgreement_success or getGetAgreement_fail.
    agreementPersenter.getGetAgreement();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.code_text://获取验证码

        // Spaces and hyphens are removed, so "138 1234-5678" is sent as "13812345678"; only
        // emptiness is checked here, not length or format.
        mPhone = account_edit.getText().toString().trim().replace(" ", "")
            .replace("-", "");
        if (TextUtils.isEmpty(mPhone)) {
          T.show(LogonActivity.this, "手机号不可为空！");
          return;
        } else {

          // Not cancelable; getCode_success or getCode_fail dismisses it.
          showProgressDialog(getString(R.string.progress), false);
          getCodePersenter.getCode(mPhone);
        }
        break;
      case R.id.miemie://服务协议
        // The page address is RequestUrl.myurl with port 27001 and a fixed path, opened in
        // InvitationCodeActivity under the title 服务协议.
        String urls = RequestUrl.myurl + ":27001/share/page/service/agreement/merchant";
        InvitationCodeActivity.newIntent(this, urls, "服务协议");
        break;
      case R.id.usePasswrod:
        // Opens CodeLogonActivity; this activity is not finished here.
        CodeLogonActivity.newIntent(this);
        break;
      case R.id.passwordLogin_btn:
        mPhone = account_edit.getText().toString().trim().replace(" ", "")
            .replace("-", "");
        if (TextUtils.isEmpty(mPhone)) {
          T.show(LogonActivity.this, "手机号不可为空！");
          return;
        }

        // The password is cleaned the same way as the phone, so spaces and hyphens inside it are
        // dropped before it is sent.
        mPassword = password_edit.getText().toString().trim().replace(" ", "")
            .replace("-", "");
        if (TextUtils.isEmpty(mPassword)) {
          T.show(LogonActivity.this, "密码不可为空！");
          return;
        }

        // getLoginCode_success, getLoginCode_fail or user_token closes this dialog.
        showProgressDialog(getString(R.string.progress), false);
        loginpwdPersenter.getLoginpwd(mPhone, mPassword);
        break;
    }
  }


  /**
   * Drives the code link: while counting, the link cannot be clicked and shows the remaining
   * seconds; at the end it becomes clickable again with the text 重新验证.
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
      code_text.setClickable(false);
      // Integer division drops the fraction, e.g. 59 400 ms left shows 59秒后重新获取.
      code_text.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

  }


  @Override
  public void getLoginCode_success(SysUser ls_bean) {// 登录成功
    dismissProgressDialog();
    // The fields take the server's user before WriteUserInfo persists them; MainActivity opens
    // after the commit, and this activity is not finished.
    merchantId = ls_bean.getMerchantId();
    userIds = ls_bean.getUserId();
    phone = ls_bean.getPhone();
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
    // account_edit must already be bound by initViews; missing keys read as empty strings, so on a
    // first run the phone field stays empty.
    sharedPreferences = getSharedPreferences("merchant_Id", Context.MODE_PRIVATE);

    phone = sharedPreferences.getString("phone", "");
    userIds = sharedPreferences.getString("userId", "");
    merchantId = sharedPreferences.getString("merchantId", "");
    account_edit.setText(phone);


  }

  /**
   * Writes to the same "merchant_Id" file that onStart reads and copies the ids into
   * AppStartActivity.userId and MerchantId.merchantIdBing, which CodeValidationActivity uses for
   * its requests. commit writes synchronously, so the values are stored before MainActivity
   * starts.
   */
  private void WriteUserInfo() {
    dismissProgressDialog();
    SharedPreferences userInfo = getSharedPreferences("merchant_Id", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = userInfo.edit();
    editor.putString("phone", phone);
    editor.putString("userId", userIds);
    editor.putString("merchantId", merchantId);
    AppStartActivity.userId = userIds;
    MerchantId.merchantIdBing = merchantId;
    editor.commit();
  }

  @Override
  public void getLoginCode_fail(int errorcode, String message) {// 登录失败
    dismissProgressDialog();
    T.show(this, message);
  }

  @Override
  public void getCode_success(String ls_bean) {
    dismissProgressDialog();
    T.show(LogonActivity.this, ls_bean);
    // The countdown starts only once the server confirms the code, so a failed request leaves the
    // link clickable.
    time.start();
  }

  @Override
  public void getCode_fail(int errorcode, String message) {
    dismissProgressDialog();
    T.show(this, message);
  }

  @Override
  public void user_token(int errorcode, String message) {
    dismissProgressDialog();
    // Token errors are handed to UserToken with this activity as context.
    UserToken.getUserToken(this, errorcode, message);
  }

  @Override
  public void getGetAgreement_success(String ls_bean) {// 协议地址

    // A null address keeps the previous value.
    if (ls_bean != null) {
      greement = ls_bean;
    }
  }

  @Override
  public void getGetAgreement_fail(int errorcode, String message) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards activity results to the share SDK.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Lets the share SDK release what it holds for this activity.
    UMShareAPI.get(this).release();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets the share SDK add its own state to the saved bundle.
    UMShareAPI.get(this).onSaveInstanceState(outState);
  }

  /**
   * Returns false for null or empty input; otherwise the whole string must be 11 digits, starting
   * with 1 and with a non-zero second digit. For example, "13812345678" matches and "10812345678"
   * does not.
   */
  public static boolean isMobileNO(String mobiles) {

    String telRegex = "[1][123456789]\\d{9}";
    if (TextUtils.isEmpty(mobiles) && telRegex.length() != 11)
      return false;
    else
      return mobiles.matches(telRegex);
  }
}
