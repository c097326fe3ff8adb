/*
 * Requests a merchant's details with a GET through the app's HttpHelper and hands the outcome to
 * the V_MerchantInfo view given to the constructor. The merchant id goes into a fresh
 * MerchantsInfoModel, and the response body is parsed into a MerchantInfoBean. Each callback of
 * the anonymous handler forwards to one view method, so the view must be ready to receive success,
 * fail and user_token calls.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.result.MerchantInfoBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsInfoModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantInfo;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：商家信息
 */
public class MerchantInfoPresenter implements I_MerchantInfo {
    /**
     * Rebuilt on every request, so it only holds the parameters of the most recent call.
     */
    MerchantsInfoModel infoModel;
    V_MerchantInfo merchantInfo;

    public MerchantInfoPresenter(V_MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void getMerchantInfoAdd(String merchantId) {
        infoModel = new MerchantsInfoModel();
        infoModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.merchantsInfo, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" carries no record and is reported as a failure with code
                // 6 and the raw body. Code 6 is also used when fromBean yields null.
                if (!result.equals("[]")) {
                    MerchantInfoBean listBean = JsonUtility.fromBean(result, MerchantInfoBean.class);
                    if (listBean != null) {
                        merchantInfo.getMerchantInfo_success(listBean);
                    } else {
                        merchantInfo.getMerchantInfo_fail(6, result);
                    }
                } else {
                    merchantInfo.getMerchantInfo_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                merchantInfo.getMerchantInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                merchantInfo.user_token(status, message);
            }
        });
    }
}
