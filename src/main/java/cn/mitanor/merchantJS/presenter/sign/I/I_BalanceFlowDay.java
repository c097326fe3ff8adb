package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 结算流水天数
 */
public interface I_BalanceFlowDay {

    /**
     * date is a string here, not a date type; paging uses ints.
     */
    void setBalanceFlowDay(String shopId, String date, int pageIndex, int pageSize);

}
