/*
 * Callback contract whose success method receives a FinancialSettlementListBean, while fail and
 * user_token both take an int result code and resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.FinancialSettlementListBean;

public interface V_FinancialSettlementList {

    void getFinancialSettlementList_success(FinancialSettlementListBean bean);

    void getFinancialSettlementList_fail(int result, String resultNote);

    void user_token(int result, String resultNote);


}
