package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 余额流水
 */
public interface I_BalanceFlow {

    /**
     * Paging is int-based, while typr and the time range stay strings.
     */
    void setBalanceFlow(String shopId, String typr, int pageIndex, int pageSize, String startTime, String endTime);


}
