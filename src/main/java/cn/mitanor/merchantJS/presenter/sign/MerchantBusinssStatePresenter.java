/*
 * Submits a state for a merchant by sending a MerchantsBusinessStateModel with HttpHelper.put to
 * RequestUrl.merchantsBusinessState, and forwards the outcome to the V_MerchantBusinessState view.
 * On success the view gets the raw response body unparsed and decides what it means. Failures and
 * token callbacks pass their status and message through unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MerchantsBusinessStateModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MerchantBusinessState;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantBusinessState;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class MerchantBusinssStatePresenter implements I_MerchantBusinessState {
    MerchantsBusinessStateModel infoModel;
    V_MerchantBusinessState businessState;

    public MerchantBusinssStatePresenter(V_MerchantBusinessState businessState) {
        this.businessState = businessState;
    }


    @Override
    public void getMerchantBusinessState(String merchantId, String state) {
        // A fresh model per call carries only this call's merchant id and state; the previous one
        // is dropped.
        infoModel = new MerchantsBusinessStateModel();
        infoModel.setMerchantId(merchantId);
        infoModel.setState(state);
        HttpHelper.put(RequestUrl.merchantsBusinessState, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                    businessState.getMerchantBusinessState_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                businessState.getMerchantBusinessState_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                businessState.user_token(status, message);
            }
        });
    }
}
