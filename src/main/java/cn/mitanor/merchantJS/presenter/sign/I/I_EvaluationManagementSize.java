/*
 * Declares one void method keyed by a shop id string alone.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 评价数量
 */
public interface I_EvaluationManagementSize {

    void getEvaluationManagementSize(String shopId);

}
