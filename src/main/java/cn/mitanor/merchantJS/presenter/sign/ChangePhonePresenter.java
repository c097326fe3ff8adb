/*
 * Changes the account's phone number with a PUT through HttpHelper.put that carries the mobile, a
 * user id, a type string and a validation code, and reports to the V_ChangePhone view given at
 * construction. The validateCode pairs with the code requested through ChangePhoneCodePresenter.
 * Success forwards the raw body, and failures and token callbacks pass through unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ChangePhoneModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_ChangePhone;
import cn.mitanor.merchantJS.presenter.sign.V.V_ChangePhone;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：修改手机号的P
 */
public class ChangePhonePresenter implements I_ChangePhone {

    ChangePhoneModel phoneModel;
    V_ChangePhone changePhone;

    public ChangePhonePresenter(V_ChangePhone ls) {
        this.changePhone = ls;
    }

    //修改账户手机号码
    @Override
    public void getChangePhone(String mobile, String userId, String type, String validateCode) {

        //请求体
        phoneModel = new ChangePhoneModel();
        phoneModel.setMobile(mobile);
        phoneModel.setUserId(userId);
        // type is forwarded as an opaque string; nothing here restricts its values.
        phoneModel.setType(type);
        phoneModel.setValidateCode(validateCode);


        HttpHelper.put(RequestUrl.merchantsUpdatephone, phoneModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                changePhone.getChangePhone_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                changePhone.getChangePhone_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                changePhone.user_token(status, message);
            }
        });
    }
}
