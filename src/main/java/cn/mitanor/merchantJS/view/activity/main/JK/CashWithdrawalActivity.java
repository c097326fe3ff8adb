/*
 * Withdrawal form: bank details and the available amount arrive as extras from newIntent, and each
 * onResume asks ViewAccountsPresenter for the account so that getViewAccounts_success can set
 * isDrawPassword. A click on the all-amount button or the withdraw button checks the amount (at
 * least 100, at most the MONEY extra), then branches on isDrawPassword: 1 opens a PayDialog whose
 * confirm sends the request through CashWithdrawalPersenter, 0 does nothing, and any other value
 * offers a jump to ModifyPasswordActivity. The withdrawal callbacks close any open PayDialog, and
 * only success finishes the screen.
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
import cn.mitanor.merchantJS.bean.ViewAccountsBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.CashWithdrawalPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_CashWithdrawal;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAccounts;
import cn.mitanor.merchantJS.presenter.sign.ViewAccountsPresenter;
import cn.mitanor.merchantJS.view.dialog.PayDialog;
import cn.mitanor.merchantJS.view.dialog.WithdrawalPadDialog;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.util.ToastUtility;

public class CashWithdrawalActivity extends BaseActivity implements View.OnClickListener, V_ViewAccounts, V_CashWithdrawal {

    /**
     * Extra keys written by newIntent; MONEY is both shown on screen and used as the upper limit
     * in both click paths.
     */
    private static final String NAME = "bankName";
    private static final String BANKADDRESS = "bankAddress";
    private static final String BANKBRANCH = "bankBranch";
    private static final String BANKCARDNUMBER = "bankCardNumber";
    private static final String PHONE = "phone";
    private static final String MERCHANTID = "merchantId";
    private static final String MONEY = "money";
    private static final String ISDRAWPASSWORD = "isDrawPassword";


    private ImageView returns;
    private TextView bankName;//	银行名称
    private TextView accountName;//	开户名称
    private TextView openingBank;//	开户银行
    private TextView money;//	用户可提现金额
    private EditText money_edit;//	用户实提现输入金额
    private TextView btu_all_money;//	全部提现
    private Button cash_btn;//	提现
    private String yesMoney;//保存实提现金额
    /**
     * Stays 0 until getViewAccounts_success sets it. Until then a withdrawal click opens no
     * dialog.
     */
    private int isDrawPassword;

    /**
     * All values travel as strings; the ISDRAWPASSWORD extra is not what the click checks, since
     * that flag comes from the account query.
     */
    public static void newIntent(Context context, String bankName, String bankAddress, String bankBranch,
                                 String bankCardNumber, String phone, String merchantId,
                                 String money, String isDrawPassword) {
        Intent intent = new Intent(context, CashWithdrawalActivity.class);
        intent.putExtra(NAME, bankName);
        intent.putExtra(BANKADDRESS, bankAddress);
        intent.putExtra(BANKBRANCH, bankBranch);
        intent.putExtra(BANKCARDNUMBER, bankCardNumber);
        intent.putExtra(PHONE, phone);
        intent.putExtra(MERCHANTID, merchantId);
        intent.putExtra(MONEY, money);
        intent.putExtra(ISDRAWPASSWORD, isDrawPassword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        bankName = (TextView) findViewById(R.id.bankName);
        bankName.setText(getIntent().getStringExtra(NAME));

        accountName = (TextView) findViewById(R.id.accountName);
        accountName.setText(getIntent().getStringExtra(BANKBRANCH));

        openingBank = (TextView) findViewById(R.id.openingBank);
        openingBank.setText(getIntent().getStringExtra(BANKADDRESS));

        money = (TextView) findViewById(R.id.money);
        money.setText(getIntent().getStringExtra(MONEY));

        money_edit = (EditText) findViewById(R.id.money_edit);

        btu_all_money = (TextView) findViewById(R.id.btu_all_money);
        btu_all_money.setOnClickListener(this);


        cash_btn = (Button) findViewById(R.id.cash_btn);
        cash_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        cashWithdrawalPersenter = new CashWithdrawalPersenter(this);
    }

    CashWithdrawalPersenter cashWithdrawalPersenter;
    ViewAccountsPresenter accountsPresenter;

    /**
     * Runs again when the user comes back from ModifyPasswordActivity, so the account query is
     * repeated and a newly set password is picked up in isDrawPassword.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cashWithdrawalPersenter = new CashWithdrawalPersenter(this);
        accountsPresenter = new ViewAccountsPresenter(this);
        accountsPresenter.getViewAccounts(MerchantId.merchantIdBing);
    }

    private PayDialog payDialog1, payDialog2;
    WithdrawalPadDialog withdrawalDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.btu_all_money://全部提现
                // Takes the displayed available amount, not the typed one, and strips spaces and
                // '-', so "-250.00" becomes "250.00".
                yesMoney = money.getText().toString().trim().replace(" ", "").replace("-", "");
                float ye = Float.parseFloat(yesMoney);
                float money_ye = Float.parseFloat(getIntent().getStringExtra(MONEY));
                // Amounts below 100 are refused, for example 99.5 shows the toast and stops.
                if (ye < 100) {
                    ToastUtility.showToast("小于100元不可提现");
                } else {
                    if (TextUtils.isEmpty(yesMoney)) {
                        T.show(CashWithdrawalActivity.this, "请输入可提现金额！");
                        dismissProgressDialog();
                    } else {
                        // Compared against the MONEY extra; since the field shows the same extra,
                        // an amount equal to it, such as 250 against 250, passes on.
                        if (ye > money_ye) {
                            T.show(CashWithdrawalActivity.this, "您的可提现金额为" +
                                    getIntent().getStringExtra(MONEY));
                        } else {//判断交易密码是否设置，1为已设置，其他未设置
                            // 0 means the account answer has not arrived yet, so the click ends
                            // without any dialog.
                            if (isDrawPassword == 0) {//账户信息未返回
                            } else if (String.valueOf(isDrawPassword).equals("1")) {//显示输入交易密码
                                // Inside this listener, money is the callback's String parameter,
                                // which hides the TextView field; that value, not yesMoney, is
                                // sent to setCashWithdrawal.
                                payDialog1 = new PayDialog(CashWithdrawalActivity.this, new PayDialog.MyListener() {
                                    @Override
                                    public void onClick(View v, String bank, String money, String pad) {
                                        showProgressDialog(getString(R.string.progress),true);
                                        cashWithdrawalPersenter.setCashWithdrawal(MerchantId.merchantIdBing, money, pad);
                                    }
                                }, yesMoney, getIntent().getStringExtra(NAME),
                                        getIntent().getStringExtra(BANKCARDNUMBER),
                                        getIntent().getStringExtra(PHONE),
                                        getIntent().getStringExtra(MERCHANTID));
                                payDialog1.show();
                            } else {//去设置交易密码
                                // Created once and reused; the click listener is set again on
                                // every show.
                                if (withdrawalDialog == null) {
                                    withdrawalDialog = new WithdrawalPadDialog(CashWithdrawalActivity.this);
                                }
                                withdrawalDialog.setOnClickDialog(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {//去修改交易密码
                                        // Opens password setting with the phone and merchant id;
                                        // returning from it triggers onResume, which fetches the
                                        // flag again.
                                        ModifyPasswordActivity.newIntent(CashWithdrawalActivity.this,
                                                getIntent().getStringExtra(PHONE),
                                                getIntent().getStringExtra(MERCHANTID));
                                        withdrawalDialog.dismiss();
                                    }
                                });
                                withdrawalDialog.show();
                            }
                        }
                    }
                }
                break;
            case R.id.cash_btn://提现
                // Reads the typed amount with the same cleaning, so "1 50" becomes "150".
                yesMoney = money_edit.getText().toString().trim().replace(" ", "").replace("-", "");
                // The empty check runs before parsing, so an empty field shows a prompt instead of
                // reaching Float.parseFloat; text that is no number, such as a lone ".", gets the
                // same prompt.
                if (TextUtils.isEmpty(yesMoney)) {
                    T.show(CashWithdrawalActivity.this, "请输入可提现金额！");
                    dismissProgressDialog();
                } else {
                    float ye1;
                    try {
                        ye1 = Float.parseFloat(yesMoney);
                    } catch (NumberFormatException e) {
                        T.show(CashWithdrawalActivity.this, "请输入可提现金额！");
                        break;
                    }
                    // The MONEY extra is the upper limit for the typed amount.
                    float money_ye1 = Float.parseFloat(getIntent().getStringExtra(MONEY));
                    // With "150" typed and "120" available the 100 check passes but the limit
                    // check shows the available amount; "100" would go on to the password branch.
                    if (ye1 < 100) {
                        ToastUtility.showToast("小于100元不可提现");
                    } else {
                        if (TextUtils.isEmpty(yesMoney)) {
                            T.show(CashWithdrawalActivity.this, "请输入可提现金额！");
                            dismissProgressDialog();
                        } else {
                            if (ye1 > money_ye1) {
                                T.show(CashWithdrawalActivity.this, "您的可提现金额为" +
                                        getIntent().getStringExtra(MONEY));
                            } else {//判断交易密码是否设置，1为已设置，其他未设置
                                if (isDrawPassword == 0) {//账户信息未返回
                                } else if (String.valueOf(isDrawPassword).equals("1")) {//显示输入交易密码
                                    // A new PayDialog is built on each click and kept in
                                    // payDialog2 so the withdrawal callbacks can close it.
                                    payDialog2 = new PayDialog(CashWithdrawalActivity.this, new PayDialog.MyListener() {
                                        @Override
                                        public void onClick(View v, String bank, String money, String pad) {
                                            showProgressDialog(getString(R.string.progress),true);
                                            cashWithdrawalPersenter.setCashWithdrawal(MerchantId.merchantIdBing, money, pad);
                                        }
                                    }, yesMoney, getIntent().getStringExtra(NAME),
                                            getIntent().getStringExtra(BANKCARDNUMBER),
                                            getIntent().getStringExtra(PHONE),
                                            getIntent().getStringExtra(MERCHANTID));
                                    payDialog2.show();
                                } else {//去设置交易密码
                                    if (withdrawalDialog == null) {
                                        withdrawalDialog = new WithdrawalPadDialog(CashWithdrawalActivity.this);
                                    }
                                    withdrawalDialog.setOnClickDialog(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {//去修改交易密码
                                            ModifyPasswordActivity.newIntent(CashWithdrawalActivity.this,
                                                    getIntent().getStringExtra(PHONE),
                                                    getIntent().getStringExtra(MERCHANTID));
                                            withdrawalDialog.dismiss();
                                        }
                                    });
                                    withdrawalDialog.show();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void getCashWithdrawal_success(String ls_bean) {
        // Shows the server's reply text; both dialog fields are checked because either click path
        // may have opened one.
        T.show(CashWithdrawalActivity.this, ls_bean);
        dismissProgressDialog();
        if (payDialog1 != null) {
            payDialog1.dismiss();
        }
        if (payDialog2 != null) {
            payDialog2.dismiss();
        }
        // A successful withdrawal closes this screen.
        finish();
    }

    @Override
    public void getCashWithdrawal_fail(int errorcode, String message) {
        // On failure the dialogs close but the screen stays open and no message is shown, so the
        // user can try again.
        dismissProgressDialog();
        if (payDialog1 != null) {
            payDialog1.dismiss();
        }
        if (payDialog2 != null) {
            payDialog2.dismiss();
        }
    }

    @Override
    public void getViewAccounts_success(ViewAccountsBean ls_bean) {
        dismissProgressDialog();
        // Stores the flag the click paths branch on, where 1 means a transaction password is set.
        isDrawPassword = ls_bean.getIsDrawPassword();
    }

    @Override
    public void getViewAccounts_fail(int errorcode, String message) {
        // A failed query leaves isDrawPassword as it was; if it never succeeded the flag stays 0
        // and withdrawal clicks open nothing.
        dismissProgressDialog();
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
