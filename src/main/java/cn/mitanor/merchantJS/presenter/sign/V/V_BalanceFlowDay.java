/*
 * Callback contract whose success method receives a BalanceFlowDayBean, while fail and user_token
 * both take an int result code and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.BalanceFlowDayBean;

public interface V_BalanceFlowDay {

    void getBalanceFlowDay_success(BalanceFlowDayBean bean);

    void getBalanceFlowDay_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
