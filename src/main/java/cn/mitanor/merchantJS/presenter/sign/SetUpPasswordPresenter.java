/*
 * Sets a merchant's password: getSetUpPasswordAccounts gathers the merchant id, mobile, validate
 * code, password and realPassword into one SetUpPasswordModel and sends it with HttpHelper.put to
 * RequestUrl.setUppassWord. Each callback maps straight onto the V_SetUpPasswordAccounts view,
 * which gets the raw success body or the failure status and message.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.SetUpPasswordModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_SetUpPasswordAccounts;
import cn.mitanor.merchantJS.presenter.sign.V.V_SetUpPasswordAccounts;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 设置密码
 */
public class SetUpPasswordPresenter implements I_SetUpPasswordAccounts {
    /**
     * Replaced by a new model on every call, so it reflects only the latest request.
     */
    SetUpPasswordModel passwordModel;
    V_SetUpPasswordAccounts passwordAccounts;

    public SetUpPasswordPresenter(V_SetUpPasswordAccounts passwordAccounts) {
        this.passwordAccounts = passwordAccounts;
    }

    @Override
    public void getSetUpPasswordAccounts(String merchantId, String mobile, String validateCode, String password, String realPassword) {
        passwordModel = new SetUpPasswordModel();
        passwordModel.setMerchantId(merchantId);
        passwordModel.setMobile(mobile);
        passwordModel.setValidateCode(validateCode);
        passwordModel.setPassword(password);
        // password and realPassword are both sent as given; this class neither compares them nor
        // alters either value.
        passwordModel.setRealPassword(realPassword);
        HttpHelper.put(RequestUrl.setUppassWord, passwordModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                passwordAccounts.getSetUpPasswordAccounts_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                passwordAccounts.getSetUpPasswordAccounts_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                passwordAccounts.user_token(status, message);
            }
        });
    }
}
