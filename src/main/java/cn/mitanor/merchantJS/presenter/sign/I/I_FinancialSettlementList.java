package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *结算列表
 */
public interface I_FinancialSettlementList {

    /**
     * Takes merchantId only, with no paging or date range.
     */
    void getFinancialSettlementList(String merchantId);
}
