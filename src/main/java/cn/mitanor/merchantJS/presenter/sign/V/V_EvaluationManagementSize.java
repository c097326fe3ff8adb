/*
 * Callback contract whose success method receives a FindmerchantpromotionsSizeBean, not a bean
 * named after evaluation, while fail and user_token take an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsSizeBean;

public interface V_EvaluationManagementSize {

    void getEvaluationManagementSize_success(FindmerchantpromotionsSizeBean bean);

    void getEvaluationManagementSize_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
