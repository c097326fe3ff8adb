/*
 * Updates a merchant's contact phone with a PUT of merchant id and phone through the app's
 * HttpHelper, and relays the outcome to the V_MerchantPhone view from the constructor. The method
 * sends a change rather than reading data. The raw body goes to the success callback without
 * parsing, and the failure and token callbacks pass status and message through.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsPhoneModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantPhone;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantPhone;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：商家联系电话
 */
public class MerchantPhonePresenter implements I_MerchantPhone {
    MerchantsPhoneModel infoModel;
    V_MerchantPhone merchantPhone;

    public MerchantPhonePresenter(V_MerchantPhone merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    @Override
    public void getMerchantPhone(String merchantId, String phone) {
        infoModel = new MerchantsPhoneModel();
        infoModel.setMerchantId(merchantId);
        infoModel.setPhone(phone);
        HttpHelper.put(RequestUrl.merchantsPhone, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Success receives the unparsed body string, and any meaning read from it is left
                // to the view.
                merchantPhone.getMerchantPhone_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                merchantPhone.getMerchantPhone_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                merchantPhone.user_token(status, message);
            }
        });
    }
}
