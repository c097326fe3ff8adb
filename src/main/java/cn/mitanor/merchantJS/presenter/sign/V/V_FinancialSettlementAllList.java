/*
 * Callback contract whose success method receives a FinancialSettlementAllListBean, while fail and
 * user_token both take an int result code and resultNote text.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.FinancialSettlementAllListBean;

public interface V_FinancialSettlementAllList {

    void getFinancialSettlementAllList_success(FinancialSettlementAllListBean bean);

    void getFinancialSettlementAllList_fail(int result, String resultNote);

    void user_token(int result, String resultNote);


}
