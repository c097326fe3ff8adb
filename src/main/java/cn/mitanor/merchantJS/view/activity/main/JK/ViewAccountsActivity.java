/*
 * Shows the merchant's settlement-account screen: each time the activity resumes it asks
 * ViewAccountsPresenter for the account data, and the success callback fills the bank-card and
 * payment-password rows. The success callback also caches the card fields. onClick later passes
 * those cached fields to the next screen. The progress dialog shown before each request is closed
 * in either the success or the failure callback.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.ViewAccountsBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAccounts;
import cn.mitanor.merchantJS.presenter.sign.ViewAccountsPresenter;
import cn.mitanor.merchantJS.view.fragment.base.FragmentMain;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

public class ViewAccountsActivity extends BaseActivity implements View.OnClickListener, V_ViewAccounts{
    private ImageView returns;

    private RelativeLayout account_r2,account_r4;
    private TextView  account_bankName ,account_go ,account_explain;

    ViewAccountsPresenter accountsPresenter;
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, ViewAccountsActivity.class);
        context.startActivity(intent);
    }

    private String type="1";
    /**
     * Bank-card flag from the last response; it stays 0 until a response arrives, so a click on
     * the card row before that opens the add-card screen.
     */
    private int isBanl;
    private int isDrawPassword;
    //银行开户名
    private String realName;
    //银行开户身份证
    private String idNumber;
    //银行预留手机号
    private String phone;
    //已绑定的银行卡名称
    private String bankName;
    //银行开户地址
    private String bankAddress;
    //银行卡号
    private String bankCardNumber;
    //所属支行
    private String bankBranch;
    //商户id
    private String merchantId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_accounts);
    }

    @Override
    public void initViews() {

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        account_bankName=(TextView) findViewById(R.id.account_bankName);



        account_go=(TextView) findViewById(R.id.account_go);
        account_explain=(TextView) findViewById(R.id.account_explain);



        account_r2=(RelativeLayout) findViewById(R.id.account_r2);
        account_r2.setOnClickListener(this);
        account_r4=(RelativeLayout) findViewById(R.id.account_r4);
        account_r4.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in initData, means the rows are refreshed after returning from the
        // card or password screens this activity opens.
        showProgressDialog(getString(R.string.progress), true);
        accountsPresenter=new ViewAccountsPresenter(this);
        accountsPresenter.getViewAccounts(MerchantId.merchantIdBing);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;

            case R.id.account_r2:
                // Only the value 1 opens the card details with the cached fields; any other value,
                // including the default 0, opens the add-card screen.
                if(isBanl==1){
                    CheckBankCardActivity.newIntent(this,realName,idNumber,bankCardNumber,bankName,bankAddress,bankBranch,merchantId);
                }else {
                    //未添加过银行卡
                    AddBankMessageActivity.newIntent(this);
                }
                break;

            case R.id.account_r4:
                // Both branches open the same screen with the phone and merchant id held
                // statically in FragmentMain, not the ones cached from the response.
                if(isDrawPassword==1){
                    ModifyPasswordActivity.newIntent(this, FragmentMain.phone,FragmentMain.merchantId);
                }else{
                    ModifyPasswordActivity.newIntent(this, FragmentMain.phone,FragmentMain.merchantId);
                }
                break;

        }

    }

    @Override
    public void getViewAccounts_success(ViewAccountsBean ls_bean) {
        dismissProgressDialog();

        isBanl=ls_bean.getIsBank();
        isDrawPassword=ls_bean.getIsDrawPassword();
        merchantId=ls_bean.getId();
        phone=ls_bean.getPhone();
        // A value of 2 leaves the card fields as they were and shows the add-card prompt.
        if(isBanl==2){
            account_bankName.setText("请点击添加您的结算卡");
        }else {
            bankName=ls_bean.getBankName();
            idNumber=ls_bean.getIdNumber();
            realName=ls_bean.getRealName();
            bankAddress=ls_bean.getBankAddress();
            bankBranch=ls_bean.getBankBranch();
            bankCardNumber=ls_bean.getBankCardNumber();
            // Keeps the last four characters of the card number, e.g. "6222020200112233" gives
            // "2233", which is shown after the bank name.
            String cardTail=bankCardNumber.substring(bankCardNumber.length()-4,bankCardNumber.length());

            account_bankName.setText(ls_bean.getBankName()+"(尾号"+cardTail+")");
        }

        // Only 2 shows the add-password prompt; any other value shows the modify label.
        if(isDrawPassword==2){
            account_go.setText("请点击添加支付密码");
        }else{
            account_go.setText("去修改");
        }



    }

    @Override
    public void getViewAccounts_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
