package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *结算日详情
 */
public interface I_FinancialSettlementAllList {

    /**
     * type is a string; paging follows as int pageNum and pageSize.
     */
    void getFinancialSettlementAllList(String merchantId, String type, int pageNum, int pageSize);
}
