/*
 * Sends a user id, a type and an image value to RequestUrl.merchantsChangeIcon by posting a
 * MerchantChangeTocnModel through HttpHelper.post, then reports to the V_MerchantChangeIcon view.
 * The success body goes to getMerchantChangeIcon_success as raw text, with no empty-body check or
 * parsing. Failures and token callbacks carry their status and message through.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantChangeTocnModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantChangeIcon;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantChangeIcon;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class MerchantChangeIconPresenter implements I_MerchantChangeIcon {
    MerchantChangeTocnModel infoModel;
    V_MerchantChangeIcon changeIcon;

    public MerchantChangeIconPresenter(V_MerchantChangeIcon changeIcon) {
        this.changeIcon = changeIcon;
    }

    @Override
    public void getMerchantChangeIcon(String userId, String type, String img) {
        // Rebuilt on every call, so the field holds only the last request's values.
        infoModel = new MerchantChangeTocnModel();
        infoModel.setUserId(userId);
        infoModel.setType(type);
        infoModel.setImg(img);

        HttpHelper.post(RequestUrl.merchantsChangeIcon, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                changeIcon.getMerchantChangeIcon_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                changeIcon.getMerchantChangeIcon_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                changeIcon.user_token(status, message);
            }
        });
    }
}
