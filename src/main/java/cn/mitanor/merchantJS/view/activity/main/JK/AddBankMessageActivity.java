/*
 * Collects a merchant's bank-account details from a form and submits them through
 * ViewAddAccountsPresenter. The outcome comes back through the V_ViewAddAccounts callbacks.
 * initViews binds the views and sets the click listeners, and initData builds the presenter. A
 * submit click checks each field in turn, then shows a progress dialog and calls the presenter. On
 * success the returned text is shown and the screen closes; on failure the message is shown and
 * the form stays open for another try.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAddAccounts;
import cn.mitanor.merchantJS.presenter.sign.ViewAddAccountsPresenter;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

public class AddBankMessageActivity extends BaseActivity implements View.OnClickListener,V_ViewAddAccounts {
    private ImageView returns;
    private TextView allName;  //持卡人
    private TextView allId;   //身份证号
    private EditText allBankId; // 银行卡号
    private EditText allBankName;  //所属银行名称
    private EditText allAddress; //开户地址
    private EditText allOpeningBank; //开户行
    private EditText allPhone; //手机号
    private Button all_btn;  //提交

    /**
     * Created in initData. onClick uses it without a null check, so a submit click before initData
     * has run would throw a NullPointerException.
     */
    ViewAddAccountsPresenter addAccountsPresenter;

    //持卡人
    private String realName;
    //身份证号
    private String idNumber;
    //银行卡号
    private String bankCardNumber;
    //开户银行
    private String bankName;
    //开户行所在地区
    private String bankAddress;
    //具体开户银行
    private String bankBranch;
    //手机号
    private String phone;

    /**
     * Passes no extras. The merchant id is not carried in the intent; it is read from
     * MerchantId.merchantIdBing when the form is submitted.
     */
    public static void newIntent(Context context ){
        Intent intent = new Intent(context,AddBankMessageActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bank_message);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        allName = (TextView) findViewById(R.id.allName);
        allId = (TextView) findViewById(R.id.allId);
        allBankId = (EditText) findViewById(R.id.allBankId);
        allBankName = (EditText) findViewById(R.id.allBankName);
        allAddress = (EditText) findViewById(R.id.allAddress);
        allOpeningBank = (EditText) findViewById(R.id.allOpeningBank);
        allPhone = (EditText) findViewById(R.id.allPhone);
        all_btn = (Button) findViewById(R.id.all_btn);
        all_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Passes this activity as the view, so the presenter's results arrive in the callbacks at
        // the end of this class.
        addAccountsPresenter = new ViewAddAccountsPresenter(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
            case R.id.all_btn:
                // Every space is removed, not only leading and trailing ones, so "6222 0200 1234"
                // is sent as "622202001234", and a field of only spaces counts as empty. The
                // checks run in form order and return at the first empty field, so each click
                // shows at most one toast.
                realName = allName.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(realName)){
                    T.show(this,"持卡人不可为空！");
                    return;
                }

                idNumber = allId.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(idNumber)){
                    T.show(this,"身份证号不可为空！");
                    return;
                }

                bankCardNumber = allBankId.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankCardNumber)){
                    T.show(this,"银行卡号不可为空！");
                    return;
                }

                bankName = allBankName.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankName)){
                    T.show(this,"所属银行不可为空！");
                    return;
                }

                bankAddress = allAddress.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankAddress)){
                    T.show(this,"开户地不可为空！");
                    return;
                }

                bankBranch = allOpeningBank.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankBranch)){
                    T.show(this,"开户行不可为空！");
                    return;
                }

                phone = allPhone.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(phone)){
                    T.show(this,"手机号不可为空！");
                    return;
                }

                //提交银行卡信息
                showProgressDialog(getString(R.string.progress),true);
                // MerchantId.merchantIdBing is read at click time and passed first, followed by
                // the seven stripped values in form order. The progress dialog shown just before
                // this stays up until one of the two result callbacks dismisses it.
                addAccountsPresenter.getViewAddAccounts(MerchantId.merchantIdBing,realName,idNumber,bankCardNumber,bankName,bankAddress,bankBranch,phone);



                break;
        }
    }

    @Override
    public void getViewAddAccounts_success(String ls_bean) {
        // Closes the dialog opened in onClick, shows ls_bean as the toast text, then finishes and
        // returns to the previous screen.
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    @Override
    public void getViewAddAccounts_fail(int errorcode, String message) {
        // The activity stays open with its field values intact, so the user can correct them and
        // submit again; errorcode is not used.
        dismissProgressDialog();
        T.show(this,message);
    }

    @Override
    public void user_token(int error_code, String token_msg) {

    }
}
