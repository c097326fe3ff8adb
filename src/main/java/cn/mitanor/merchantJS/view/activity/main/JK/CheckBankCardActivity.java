/*
 * Shows the merchant's bank card details and offers a button to change them. Each time the screen
 * resumes it shows a progress dialog and asks a new ViewAccountsPresenter for the account of
 * MerchantId.merchantIdBing. The presenter answers through one of the three V_ViewAccounts
 * callbacks, and each of them dismisses that dialog. On success the reply's fields are kept and
 * written into six text views bound in initViews, so those views must be bound before a reply
 * arrives. The edit button passes the name, ID number and merchant ID from the launching intent to
 * ModifyBankMessageActivity.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.ViewAccountsBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.UserToken;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAccounts;
import cn.mitanor.merchantJS.presenter.sign.ViewAccountsPresenter;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

/**
 * 查看银行卡信息
 **/

public class CheckBankCardActivity extends BaseActivity implements View.OnClickListener,V_ViewAccounts{
    private TextView card_name,card_id,card_bank,card_bankName,card_address,card_ppening_bank;
    private Button check_btn;
    private ImageView returns;
    /**
     * Extra keys shared by newIntent and onClick; onClick reads back only the name, ID-number and
     * merchant-ID keys, so a renamed key must change in both places.
     */
    private static final String CARDNAME = "cardName";
    private static final String CARDID = "cardId";
    private static final String CARDBANK = "cardBank";
    private static final String CARDBANKNAME = "cardbankName";
    private static final String CARDADDRESS = "cardAddress";
    private static final String CARDPPENINGBANK = "cardPPeningBank";
    private static final String MERCHANTID = "merchantId";
    /**
     * Copies of the last account reply; the screen shows these, not the card values passed in the
     * intent.
     */
    private String realName;//真实姓名
    private String idNumber;//身份证号
    private String bankCardNumber;//银行卡号
    private String bankName;//银行名称
    private String bankAddress;//银行地址
    private String bankBranch;//开户支行
    ViewAccountsPresenter accountsPresenter;

    /**
     * Packs the seven values as string extras and starts the screen from the given Context; any of
     * them may be null, and getStringExtra then returns null for it.
     */
    public static void newIntent(Context context, String cardName, String cardId,
                                 String cardBank, String cardbankName,
                                 String cardAddress, String cardPPeningBank,
                                 String merchantId) {
        Intent intent = new Intent(context, CheckBankCardActivity.class);
        intent.putExtra(CARDNAME, cardName);//姓名
        intent.putExtra(CARDID, cardId);//身份证号
        intent.putExtra(CARDBANK, cardBank);//银行卡号
        intent.putExtra(CARDBANKNAME, cardbankName);//银行名称
        intent.putExtra(CARDADDRESS, cardAddress);//银行地址
        intent.putExtra(CARDPPENINGBANK, cardPPeningBank);//开户支行
        intent.putExtra(MERCHANTID, merchantId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_card);

    }
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        card_name = (TextView) findViewById(R.id.card_name);//姓名
        card_id = (TextView) findViewById(R.id.card_id);//身份证号
        card_bank = (TextView) findViewById(R.id.card_bank);//银行卡号
        card_bankName = (TextView) findViewById(R.id.card_bankName);//银行名称
        card_address = (TextView) findViewById(R.id.card_address);//银行地址
        card_ppening_bank = (TextView) findViewById(R.id.card_ppening_bank);//开户支行
        check_btn = (Button) findViewById(R.id.check_btn);
        check_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
            // Forwards the name, ID number and merchant ID from the launching intent, not from the
            // account reply, to the editing screen.
            case R.id.check_btn:
                //修改关账信息
                ModifyBankMessageActivity.newIntent(CheckBankCardActivity.this,
                        getIntent().getStringExtra(CARDNAME),//姓名
                        getIntent().getStringExtra(CARDID),//身份证号
                        getIntent().getStringExtra(MERCHANTID));//商家ID
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the details reload after editing; a new presenter
        // is built each time, and the request uses MerchantId.merchantIdBing rather than the
        // merchant ID extra.
        showProgressDialog(getString(R.string.progress),true);
        accountsPresenter = new ViewAccountsPresenter(this);
        accountsPresenter.getViewAccounts(MerchantId.merchantIdBing);
    }

    //查看关账信息（成功）
    @Override
    public void getViewAccounts_success(ViewAccountsBean ls_bean) {
        dismissProgressDialog();
        bankName = ls_bean.getBankName();
        idNumber = ls_bean.getIdNumber();
        realName = ls_bean.getRealName();
        bankAddress = ls_bean.getBankAddress();
        bankBranch = ls_bean.getBankBranch();
        bankCardNumber = ls_bean.getBankCardNumber();

        // Writes the reply into the views bound in initViews; setText accepts null and then shows
        // an empty field.
        card_name.setText(realName);
        card_id.setText(idNumber);
        card_bank.setText(bankCardNumber);
        card_bankName.setText(bankName);
        card_address.setText(bankAddress);
        card_ppening_bank.setText(bankBranch);
    }
    @Override
    public void getViewAccounts_fail(int errorcode, String message) {
        // Closes the progress dialog and passes the server message to T.show.
        dismissProgressDialog();
        T.show(this, message);
    }
    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token errors close the dialog and hand the code and message to UserToken.getUserToken.
        UserToken.getUserToken(this, errorcode, message);
    }
}
