package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 结算流水天数
 */
public interface I_BalanceFlowDay {

    /**
     * day is a string here, not a date type; paging uses ints.
     */
    void setBalanceFlowDay(String merchantId, String day, int pageNum, int pageSize);

}
