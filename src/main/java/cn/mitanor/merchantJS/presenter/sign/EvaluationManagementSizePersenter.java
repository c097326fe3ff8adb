/*
 * Fetches, for a shop id, a single FindmerchantpromotionsSizeBean and passes it to the
 * V_EvaluationManagementSize view. getEvaluationManagementSize sends the shop id in a new
 * EvaluationManagementSizeModel as a GET to RequestUrl.evaluationManagementSize. The callback
 * parses a non-empty body as one object and reports an empty or unparsable body to the view's fail
 * method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsSizeBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.EvaluationManagementSizeModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_EvaluationManagementSize;
import cn.mitanor.merchantJS.presenter.sign.V.V_EvaluationManagementSize;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

public class EvaluationManagementSizePersenter implements I_EvaluationManagementSize{
    V_EvaluationManagementSize management;
    EvaluationManagementSizeModel evaluationManagementModel;

    public EvaluationManagementSizePersenter(V_EvaluationManagementSize management) {
        this.management = management;
    }

    @Override
    public void getEvaluationManagementSize(String shopId) {
        evaluationManagementModel = new EvaluationManagementSizeModel();
        evaluationManagementModel.setShopId(shopId);
        // Each call sends a fresh model, and the field keeps only the latest shop id.
        HttpHelper.requestGetBySyn(RequestUrl.evaluationManagementSize, evaluationManagementModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    // The body is parsed as a single object with fromBean, even though the
                    // variable is named listBean. The view's success method receives that bean.
                    FindmerchantpromotionsSizeBean listBean = JsonUtility.fromBean(result,FindmerchantpromotionsSizeBean.class);
                    if (listBean!=null){
                        management.getEvaluationManagementSize_success(listBean);
                    }else {
                        // Both no-data paths report code 6 with the raw body directly to the view,
                        // bypassing onFailed.
                        management.getEvaluationManagementSize_fail(6,result);
                    }
                } else {
                    management.getEvaluationManagementSize_fail(6,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                management.getEvaluationManagementSize_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                management.user_token(status, message);
            }
        });
    }
}
