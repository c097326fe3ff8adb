/*
 * Copies eight account and bank-card fields into a new model and POSTs it to the modify-bank-card
 * endpoint. It then hands the response to the view given at construction. Success passes the raw
 * body through without parsing it. Failure and token callbacks pass status and message on
 * unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ViewModifyAccountsMoedl;
import cn.mitanor.merchantJS.presenter.sign.I.I_ViewModifyAccounts;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewModifyAccounts;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 修改账户
 */
public class ViewModifyAccountsPresenter implements I_ViewModifyAccounts {

    ViewModifyAccountsMoedl accountsMoedl;
    V_ViewModifyAccounts modifyAccounts;

    public ViewModifyAccountsPresenter(V_ViewModifyAccounts accounts) {
        modifyAccounts=accounts;
    }


    @Override
    public void getViewModifyAccounts(String id, String realName, String idNumber, String bankCardNumber, String bankName, String bankAddress,String bankBranch,String phone) {

        // Every call replaces the model held in the field, so it keeps only the latest request's
        // values.
        accountsMoedl=new ViewModifyAccountsMoedl();
        accountsMoedl.setId(id);
        accountsMoedl.setRealName(realName);
        accountsMoedl.setIdNumber(idNumber);
        accountsMoedl.setBankCardNumber(bankCardNumber);
        accountsMoedl.setBankName(bankName);
        accountsMoedl.setBankAddress(bankAddress);
        accountsMoedl.setBankBranch(bankBranch);
        // All eight parameters are strings, so swapping two of them at a call site still compiles.
        // Each setter must receive its matching argument.
        accountsMoedl.setPhone(phone);

        HttpHelper.post(RequestUrl.modifyBankCard, accountsMoedl, new HttpResponseCallback() {

            @Override
            public void onSuccess(String result) {
                modifyAccounts.getViewModifyAccounts_success(result);
            }

            @Override
            public void onFailed(int status, String messages) {
                modifyAccounts.getViewModifyAccounts_fail(status, messages);
            }

            @Override
            public void onSacveToken(int status, String messages) {
                modifyAccounts.user_token(status, messages);
            }
        });
    }


}
