package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *结算日详情
 */
public interface I_FinancialSettlementAllList {

    /**
     * settleMonth is a string; paging follows as int pageIndex and pageSize.
     */
    void getFinancialSettlementAllList(String shopId, String settleMonth, int pageIndex, int pageSize);
}
