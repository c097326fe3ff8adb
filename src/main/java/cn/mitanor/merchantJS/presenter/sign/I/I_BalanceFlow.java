package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 余额流水
 */
public interface I_BalanceFlow {

    /**
     * Paging is int-based, while day and the time range stay strings.
     */
    void setBalanceFlow(String merchantId, String day, int pageNum, int pageSize, String beginTime, String endTime);


}
