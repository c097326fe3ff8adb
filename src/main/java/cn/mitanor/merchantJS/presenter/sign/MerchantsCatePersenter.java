/*
 * Sends a merchant id and an id to the merchantsCate endpoint with a PUT through the app's
 * HttpHelper, and reports to the V_MerchantCate view from the constructor. Each call builds a new
 * MerchantsCateModel. The raw body is forwarded on success, and failure and token callbacks keep
 * their status and message.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsCateModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantsCate;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantCate;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：商家分类
 */
public class MerchantsCatePersenter implements I_MerchantsCate {
    MerchantsCateModel infoModel;
    V_MerchantCate merchantCate;

    public MerchantsCatePersenter(V_MerchantCate merchantCate) {
        this.merchantCate = merchantCate;
    }

    @Override
    public void getMerchantsCate(String merchantId, String id) {
        infoModel = new MerchantsCateModel();
        infoModel.setMerchantId(merchantId);
        infoModel.setId(id);
        // Both ids are stored in the model as the caller gave them, with no check for empty or
        // null values here.
        HttpHelper.put(RequestUrl.merchantsCate, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                merchantCate.getMerchantCate_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                merchantCate.getMerchantCate_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                merchantCate.user_token(status, message);
            }
        });
    }
}
