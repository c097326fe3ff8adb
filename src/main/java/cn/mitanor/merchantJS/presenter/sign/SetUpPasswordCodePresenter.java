/*
 * Requests a verification code for setting a password: getSetUpPasswordCodeAccounts puts the
 * mobile number into a SetUpPasswordCodeModel and posts it to RequestUrl.setUppassWordCode. The
 * V_SetUpPasswordCodeAccounts view gets the outcome unchanged: the raw body on success, the status
 * and message on failure, and the onSacveToken values through user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.SetUpPasswordCodeModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_SetUpPasswordCodeAccounts;
import cn.mitanor.merchantJS.presenter.sign.V.V_SetUpPasswordCodeAccounts;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 设置密码-发送验证码
 */
public class SetUpPasswordCodePresenter implements I_SetUpPasswordCodeAccounts {
    /**
     * Refers to the model of the most recent request; each call replaces it with a fresh model
     * that holds only the mobile number.
     */
    SetUpPasswordCodeModel accountsMoedl;
    V_SetUpPasswordCodeAccounts passwordAccounts;

    public SetUpPasswordCodePresenter(V_SetUpPasswordCodeAccounts passwordAccounts) {
        this.passwordAccounts = passwordAccounts;
    }

    @Override
    public void getSetUpPasswordCodeAccounts(String mobile) {
        accountsMoedl = new SetUpPasswordCodeModel();
        // The mobile string is sent as given; this class does no format or empty check.
        accountsMoedl.setMobile(mobile);
        HttpHelper.post(RequestUrl.setUppassWordCode, accountsMoedl, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                passwordAccounts.getSetUpPasswordCodeAccounts_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                passwordAccounts.getSetUpPasswordCodeAccounts_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                passwordAccounts.user_token(status,message);
            }
        });
    }
}
