/*
 * Fetches contract data for a merchant id and passes the raw response text straight to the
 * V_GetMycontract view. onSuccess does no "[]" check and no JSON conversion, so the view receives
 * any success body, an empty list included, and must interpret it itself. Failures and token
 * callbacks are forwarded with their status and message.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.GetMycontractModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetMycontract;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetMycontract;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class GetMycontractPersenter implements I_GetMycontract {
    GetMycontractModel mycontractModel;
    V_GetMycontract mycontract;

    public GetMycontractPersenter(V_GetMycontract mycontract) {
        this.mycontract = mycontract;
    }

    @Override
    public void getMycontract(String merchantId) {
        mycontractModel=new GetMycontractModel();
        mycontractModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.getMycontract, mycontractModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                    mycontract.getGetMycontract_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                mycontract.getGetMycontract_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                mycontract.user_token(status, message);
            }
        });
    }
}
