/*
 * Callback contract whose success method receives a List of EvaluationManagementBean, while fail
 * and user_token each take an int result code and resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.EvaluationManagementBean;

import java.util.List;

public interface V_EvaluationManagement {

    void getEvaluationManagement_success(List<EvaluationManagementBean> bean);

    void getEvaluationManagement_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
