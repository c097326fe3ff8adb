/*
 * Operation-analysis callbacks: an OperationAnalysisBean on success, a code and message on
 * failure, and a user_token status callback.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.OperationAnalysisBean;

public interface V_OperationAnalysis {

    //商户经营分析
    void getOperationAnalysis_success(OperationAnalysisBean operationAnalysisBean);

    void getOperationAnalysis_fail(int code, String msg);

    void user_token(int status, String msg);
}
