/*
 * Fetches data for a merchant and a type string with a GET through the app's HttpHelper and hands
 * a parsed OperationAnalysisBean to the V_OperationAnalysis view from the constructor. The flow
 * runs from the request model to the GET and then to onSuccess, which checks for a bare "[]" body
 * before parsing. Only a non-null bean reaches the success method. Every other outcome goes to the
 * fail or user_token methods.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.OperationAnalysisBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.OperationAnalysisModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_OperationAnalysis;
import cn.mitanor.merchantJS.presenter.sign.V.V_OperationAnalysis;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：经营分析
 */
public class OperationAnalysisPresenter implements I_OperationAnalysis {
    OperationAnalysisModel analysisModel;
    V_OperationAnalysis analysis;

    public OperationAnalysisPresenter(V_OperationAnalysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void getOperationAnalysis(String merchantId, String type) {
        // A fresh model is made per call, and the field keeps just the last request's merchant id
        // and type.
        analysisModel = new OperationAnalysisModel();
        analysisModel.setMerchantId(merchantId);
        analysisModel.setType(type);
        HttpHelper.requestGetBySyn(RequestUrl.operationAnalysis, analysisModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // For a body of "[]", parsing is skipped and getOperationAnalysis_fail(6, "[]") is
                // called. Any other body for which fromBean returns null ends the same way, with
                // that body as the message.
                if (!result.equals("[]")) {
                    OperationAnalysisBean listBean = JsonUtility.fromBean(result, OperationAnalysisBean.class);
                    if (listBean != null) {
                        analysis.getOperationAnalysis_success(listBean);
                    } else {
                        analysis.getOperationAnalysis_fail(6, result);
                    }
                } else {
                    analysis.getOperationAnalysis_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Errors from the transport carry their own status, so the view can tell them
                // apart from the code 6 used above.
                analysis.getOperationAnalysis_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                analysis.user_token(status, message);
            }
        });
    }
}
