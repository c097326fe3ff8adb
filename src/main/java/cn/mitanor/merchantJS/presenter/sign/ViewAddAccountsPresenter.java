/*
 * Adds a bank card account for a merchant: getViewAddAccounts copies realName, idNumber,
 * bankCardNumber, bankName, bankAddress, bankBranch and phone, together with the merchant id, into
 * a ViewAddAccountsMoedl and posts it to RequestUrl.addBankCard. The V_ViewAddAccounts view gets
 * the raw success body, the failure status and message, or the onSacveToken values through
 * user_token. No response parsing happens here.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ViewAddAccountsMoedl;
import cn.mitanor.merchantJS.presenter.sign.I.I_ViewAddAccounts;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAddAccounts;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 账户-添加账户
 */
public class ViewAddAccountsPresenter implements I_ViewAddAccounts {
    /**
     * Replaced on every call, so it refers only to the latest request's model.
     */
    ViewAddAccountsMoedl accountsMoedl;
    V_ViewAddAccounts viewAccounts;

    public ViewAddAccountsPresenter(V_ViewAddAccounts viewAccounts) {
        this.viewAccounts = viewAccounts;
    }

    @Override
    public void getViewAddAccounts(String merchantId, String realName, String idNumber, String bankCardNumber,
                                   String bankName, String bankAddress, String bankBranch, String phone) {
        // All eight arguments go to the setters unchecked in this class, so empty or null strings
        // are passed on as they came.
        accountsMoedl = new ViewAddAccountsMoedl();
        accountsMoedl.setMerchantId(merchantId);
        accountsMoedl.setRealName(realName);
        accountsMoedl.setIdNumber(idNumber);
        accountsMoedl.setBankCardNumber(bankCardNumber);
        accountsMoedl.setBankName(bankName);
        accountsMoedl.setBankAddress(bankAddress);
        accountsMoedl.setBankBranch(bankBranch);
        accountsMoedl.setPhone(phone);
        HttpHelper.post(RequestUrl.addBankCard, accountsMoedl, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                viewAccounts.getViewAddAccounts_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                viewAccounts.getViewAddAccounts_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                viewAccounts.user_token(status, message);
            }
        });
    }
}
