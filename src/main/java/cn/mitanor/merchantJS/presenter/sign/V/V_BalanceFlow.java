/*
 * Callback contract whose success method receives a BalanceFlowBean, while fail and user_token
 * both take an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.BalanceFlowBean;

public interface V_BalanceFlow {

    void getBalanceFlow_success(BalanceFlowBean bean);

    void getBalanceFlow_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
