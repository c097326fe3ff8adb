/*
 * Builds a withdrawal dialog that shows the target bank card and the withdrawable amount and takes
 * a payment password. When the withdraw button is pressed it hands all three to the caller's
 * MyListener. The constructor only stores values. Views are found and filled in onCreate, so the
 * view fields stay null until the dialog is first shown. The close icon dismisses the dialog. The
 * forgot link opens ModifyPasswordActivity with the stored phone and merchant id.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.activity.main.JK.ModifyPasswordActivity;
import cn.mitanor.merchantJS.view.utils.PayPwdEditText;
import cn.mitanor.utils.AppUtils;
import cn.mitanor.utils.T;

public class PayDialog extends BaseDialog {
    private ImageView dialog_close;//关闭
    private TextView dialog_forget;//忘记支付密码至此
    private TextView dialog_bank;//提现到银行卡的值
    private TextView dialog_money;//可提现金额的值
    private PayPwdEditText payPwdEditText;//支付密码
    private Button dialog_btn;//提现按钮

    /**
     * pad, jine and bank are filled only inside the withdraw click handler and are overwritten on
     * every press.
     */
    private String pad;//支付密码的值
    private String jine;//可提现的金额
    private String bank;//提现的银行卡
    private String yesMoney;//商家界面传来的可提现金额
    private String bankName;//银行卡名称
    private String bankcardnumber;//银行卡号
    private String phone;//手机号
    private String merchantId;//商家号
    MyListener mMyListener;

    /**
     * 点击监听接口
     */
    public interface MyListener {
        void onClick(View v, String bank, String money, String password);
    }

    /**
     * listener must be non-null, because the withdraw handler calls it without a check once every
     * input passes.
     */
    public PayDialog(Context context, MyListener listener, String yesMoney, String bankName, String bankcardnumber, String phone, String merchantId) {
        super(context);
        this.mMyListener = listener;
        this.yesMoney = yesMoney;
        this.bankName = bankName;
        this.bankcardnumber = bankcardnumber;
        this.phone = phone;
        this.merchantId = merchantId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_dialog_lyaout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        /**
         * 关闭
         */
        dialog_close = (ImageView) findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        /**
         * 忘记支付密码至此
         */
        dialog_forget = (TextView) findViewById(R.id.dialog_forget);
        dialog_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyPasswordActivity.newIntent(context,phone,merchantId);
            }
        });

        /**
         * 到账银行卡（提现到中国农业银行(2347)）最后四位截取
         */
        dialog_bank = (TextView) findViewById(R.id.dialog_bank);
        // The card number needs at least four characters, since substring starts at length - 4. A
        // number ending in 2347 with bankName "X" shows "提现到X(2347)". A null number leaves the
        // label's layout text unchanged.
        if (bankcardnumber!=null){
            String lastFour = bankcardnumber.substring(bankcardnumber.length() - 4, bankcardnumber.length());
            dialog_bank.setText("提现到" + bankName+"("+lastFour+")");
        }
        /**
         * 可提现金额
         */
        dialog_money = (TextView) findViewById(R.id.dialog_money);
        if (yesMoney!=null){
            // The amount is shown as AppUtils.toBigDecimal returns it. A null amount leaves the
            // layout text in place.
            dialog_money.setText(AppUtils.toBigDecimal(yesMoney));
        }
        /**
         * 支付密码
         */
        payPwdEditText = (PayPwdEditText) findViewById(R.id.ppet);
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.color_383838, R.color.color_383838, 20);
        // When the password field reports it is complete, the entered password is passed on to
        // showPublicNoticeDialog.
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String password) {
                showPublicNoticeDialog(password);
            }
        });
        // The Handler binds to the looper of the thread running onCreate. Focus is requested 100
        // ms later, after the content view has been set up, rather than inline.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                payPwdEditText.setFocus();
            }
        }, 100);

        /**
         * 提现按钮
         */
        dialog_btn = (Button) findViewById(R.id.dialog_btn);
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bank value is the label text, not the card number: the composed
                // "提现到...(2347)" string with spaces and hyphens removed. Each check stops at the
                // first empty value and shows a toast.
                bank = dialog_bank.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(bank)) {
                    T.show(context, "到账银行卡不可为空！");
                } else {
                    // The amount is read back from the displayed, formatted text, again with
                    // spaces and hyphens stripped.
                    jine = dialog_money.getText().toString().trim().replace(" ", "").replace("-", "");
                    if (TextUtils.isEmpty(jine)) {
                        T.show(context, "可提现金额不可为空！");
                    } else {
                        pad = payPwdEditText.getPwdText();
                        if (pad.equals("")) {
                            T.show(context, "请输入支付密码！");
                        } else {
                            // The dialog does not dismiss itself here, so closing it after a
                            // successful callback is up to the listener.
                            mMyListener.onClick(view, bank, jine, pad);
                        }
                    }
                }
            }
        });
    }

    public void showPublicNoticeDialog(String payP) {
    }
}
