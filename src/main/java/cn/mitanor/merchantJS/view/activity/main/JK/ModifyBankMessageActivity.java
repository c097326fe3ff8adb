/*
 * Collects a merchant's new settlement bank-card details and submits them through
 * ViewModifyAccountsPresenter, which answers through the V_ViewModifyAccounts callbacks on this
 * activity. Callers start it with newIntent, passing the cardholder name and ID number, which are
 * shown in plain TextViews, and a merchant ID, which is read back from the intent only at submit
 * time. initViews wires up the views and initData creates the presenter. A tap on the submit
 * button validates each field before one presenter call, with a progress dialog covering the wait.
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
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewModifyAccounts;
import cn.mitanor.merchantJS.presenter.sign.ViewModifyAccountsPresenter;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

public class ModifyBankMessageActivity extends BaseActivity implements View.OnClickListener, V_ViewModifyAccounts {

    private ImageView returns;
    /**
     * Created in initData and used only in the submit branch of onClick, so it has to exist before
     * the button is tapped.
     */
    ViewModifyAccountsPresenter modifyAccountsPresenter;//修改银行卡
    private TextView modifyName;
    private TextView modifyId;
    private EditText modifyBankId;
    private EditText modifyBankName;
    private EditText modifyAddress;
    private EditText modifyOpeningBank;
    private EditText modifyPhone;
    private Button modify_btn;
    private String realName;
    private String idNumber;
    private String bankCardNumber;
    private String bankName;
    private String bankAddress;
    private String bankBranch;
    private String phone;

    /**
     * Intent extra keys written by newIntent and read in initViews and onClick; if the two sides
     * do not match, the extras come back null.
     */
    private static final String CARDNAME= "cardName";
    private static final String CARDID= "cardId";
    private static final String MERCHANTID= "merchantId";

    public static void newIntent(Context context,String cardName,String  cardId,String merchantId){
        Intent intent = new Intent(context,ModifyBankMessageActivity.class);
        intent.putExtra(CARDNAME,cardName);
        intent.putExtra(CARDID,cardId);
        intent.putExtra(MERCHANTID,merchantId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bank_message);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        modifyName = (TextView) findViewById(R.id.modifyName);
        modifyName.setText(getIntent().getStringExtra(CARDNAME));
        modifyId = (TextView) findViewById(R.id.modifyId);
        modifyId.setText(getIntent().getStringExtra(CARDID));
        modifyBankId = (EditText) findViewById(R.id.modifyBankId);
        modifyBankName = (EditText) findViewById(R.id.modifyBankName);
        modifyAddress = (EditText) findViewById(R.id.modifyAddress);
        modifyOpeningBank = (EditText) findViewById(R.id.modifyOpeningBank);
        modifyPhone = (EditText) findViewById(R.id.modifyPhone);
        modify_btn = (Button) findViewById(R.id.modify_btn);
        modify_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        modifyAccountsPresenter = new ViewModifyAccountsPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.modify_btn:
                // Fields are checked in screen order with all spaces removed, so "6222 0200" is
                // sent as "62220200". The first empty field shows its own toast and returns before
                // any request, and input made only of spaces counts as empty.
                realName = modifyName.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(realName)){
                    T.show(this,"持卡人不可为空！");
                    return;
                }
                idNumber = modifyId.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(idNumber)){
                    T.show(this,"身份证号不可为空！");
                    return;
                }
                bankCardNumber = modifyBankId.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankCardNumber)){
                    T.show(this,"银行卡号不可为空！");
                    return;
                }
                bankName = modifyBankName.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankName)){
                    T.show(this,"所属银行不可为空！");
                    return;
                }
                bankAddress = modifyAddress.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankAddress)){
                    T.show(this,"开户地不可为空！");
                    return;
                }
                bankBranch = modifyOpeningBank.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(bankBranch)){
                    T.show(this,"开户行不可为空！");
                    return;
                }
                phone = modifyPhone.getText().toString().replace(" ","");
                if (TextUtils.isEmpty(phone)){
                    T.show(this,"手机号不可为空！");
                    return;
                }
                // The dialog stays up until getViewModifyAccounts_success or
                // getViewModifyAccounts_fail dismisses it.
                showProgressDialog(getString(R.string.progress),true);
                modifyAccountsPresenter.getViewModifyAccounts(getIntent().getStringExtra(MERCHANTID),realName,idNumber,bankCardNumber,bankName,bankAddress,bankBranch,phone);
                break;
        }
    }

    /**
     * Required by the view interface; left empty here.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * On success the presenter's message string is shown and the screen closes. On failure, below,
     * the screen stays open with the typed values so the user can correct them and resubmit.
     */
    @Override
    public void getViewModifyAccounts_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    @Override
    public void getViewModifyAccounts_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }
}
