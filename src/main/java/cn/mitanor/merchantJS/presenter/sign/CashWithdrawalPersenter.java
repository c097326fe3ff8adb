/*
 * Requests a cash withdrawal by POSTing the merchant id, the amount and a password through
 * HttpHelper.post, and reports to the V_CashWithdrawal view passed to the constructor. The amount
 * travels as a string exactly as given, with no parsing or range check here. Zero, negative or
 * malformed amounts are therefore left for the server to reject.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CashWithdrawalModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CashWithdrawal;
import cn.mitanor.merchantJS.presenter.sign.V.V_CashWithdrawal;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：提现的P
 */
public class CashWithdrawalPersenter implements I_CashWithdrawal {

    CashWithdrawalModel withdrawalModel;
    V_CashWithdrawal withdrawal;

    public CashWithdrawalPersenter(V_CashWithdrawal ls) {
        this.withdrawal = ls;
    }

    //设置提现
    @Override
    public void setCashWithdrawal(String merchantId, String money, String password) {
        //请求体
        withdrawalModel = new CashWithdrawalModel();
        // The password stays in this model field until the next call replaces the model.
        withdrawalModel.setMerchantId(merchantId);
        withdrawalModel.setMoney(money);
        withdrawalModel.setPassword(password);


        HttpHelper.post(RequestUrl.cashWithdrawal, withdrawalModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw body is forwarded, so the view must read from it whether the withdrawal
                // was accepted.
                withdrawal.getCashWithdrawal_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                withdrawal.getCashWithdrawal_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                withdrawal.user_token(status, message);
            }
        });
    }
}
