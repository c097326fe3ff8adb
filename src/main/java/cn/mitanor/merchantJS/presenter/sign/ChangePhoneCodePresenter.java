/*
 * Asks the server for a verification code for a mobile number by POSTing the number through
 * HttpHelper.post to RequestUrl.merchantsAuthcode, for use when changing the account phone. The
 * outcome goes to the V_ChangePhoneCode view given at construction: the raw body on success, and
 * status and message on failure or on the token callback.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ChangePhoneCodeModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_ChangePhoneCode;
import cn.mitanor.merchantJS.presenter.sign.V.V_ChangePhoneCode;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：修改手机号码的验证码P
 */
public class ChangePhoneCodePresenter implements I_ChangePhoneCode {

    ChangePhoneCodeModel phoneModel;
    V_ChangePhoneCode changePhone;

    public ChangePhoneCodePresenter(V_ChangePhoneCode ls) {
        this.changePhone = ls;
    }

    //获取修改账户手机号码的验证码
    @Override
    public void getChangePhoneCode(String mobile) {

        //请求体
        phoneModel = new ChangePhoneCodeModel();
        // The number is sent as given, with no format check here.
        phoneModel.setMobile(mobile);

        HttpHelper.post(RequestUrl.merchantsAuthcode, phoneModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                changePhone.getChangePhoneCode_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                changePhone.getChangePhoneCode_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                changePhone.user_token(status, message);
            }
        });
    }



}
