/*
 * Changes a merchant's name by sending user id, name and type with a PUT through the app's
 * HttpHelper, and reports back to the V_MerchantNickName view from the constructor. No parsing is
 * done: the raw response body goes straight to the success callback. Transport failures and the
 * token callback are forwarded unchanged with their status and message.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantNickNameModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantNickName;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantNickName;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：商家名称
 */
public class MerchantNickNamePresenter implements I_MerchantNickName {
    MerchantNickNameModel infoModel;
    V_MerchantNickName nickName;

    public MerchantNickNamePresenter(V_MerchantNickName nickName) {
        this.nickName = nickName;
    }

    @Override
    public void merchantNickName(String userId, String name, String type) {
        infoModel = new MerchantNickNameModel();
        infoModel.setUserId(userId);
        infoModel.setName(name);
        infoModel.setType(type);
        // The type string is passed through as given, and no value is checked here before the
        // request is sent.
        HttpHelper.put(RequestUrl.merchantsNickName, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                nickName.getMerchantNickName_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                nickName.getMerchantNickName_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                nickName.user_token(status, message);
            }
        });
    }
}
