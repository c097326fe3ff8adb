/*
 * Fetches one page of a shop's evaluations, filtered by type, and hands a list of
 * EvaluationManagementBean to the V_EvaluationManagement view. getEvaluationManagement sets
 * shopId, pageNum, pageSize and type on a new model and sends it as a GET to
 * RequestUrl.evaluationManagement. The callback drops an empty array, parses the rest, and reports
 * problems through the view's fail method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.EvaluationManagementBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.EvaluationManagementModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_EvaluationManagement;
import cn.mitanor.merchantJS.presenter.sign.V.V_EvaluationManagement;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class EvaluationManagementPersenter implements I_EvaluationManagement {
    V_EvaluationManagement management;
    EvaluationManagementModel evaluationManagementModel;

    public EvaluationManagementPersenter(V_EvaluationManagement management) {
        this.management = management;
    }

    @Override
    public void getEvaluationManagement(String shopId, int pageNum, int pageSize,String type) {
        evaluationManagementModel = new EvaluationManagementModel();
        evaluationManagementModel.setShopId(shopId);
        // pageNum and pageSize go to the server as given. No range check happens here, so a page
        // of 0 or a negative size is left to the server.
        evaluationManagementModel.setPageNum(pageNum);
        evaluationManagementModel.setPageSize(pageSize);
        evaluationManagementModel.setType(type);
        HttpHelper.requestGetBySyn(RequestUrl.evaluationManagement, evaluationManagementModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    List<EvaluationManagementBean> listBean = JsonUtility.fromList(result,EvaluationManagementBean.class);
                    if (listBean!=null){
                        management.getEvaluationManagement_success(listBean);
                    }else {
                        // The two no-data cases pass different constants: the literal 6 here, and
                        // REQUEST_CODE_NULL_DATA for an empty [] body. Both go straight to the
                        // view rather than through onFailed.
                        management.getEvaluationManagement_fail(6,result);
                    }
                } else {
                    management.getEvaluationManagement_fail(REQUEST_CODE_NULL_DATA,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                management.getEvaluationManagement_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                management.user_token(status, message);
            }
        });
    }
}
