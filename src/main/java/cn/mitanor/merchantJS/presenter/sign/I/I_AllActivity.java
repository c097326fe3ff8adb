package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 所有活动列表
 */
public interface I_AllActivity {
    /**
     * Paging uses int pageNum and pageSize; the other filters are strings.
     */
    void getAllActivity(String merchantId, String startTime, String endTime, int pageNum,int pageSize);
}
