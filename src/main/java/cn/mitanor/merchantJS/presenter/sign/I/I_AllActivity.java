package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 所有活动列表
 */
public interface I_AllActivity {
    /**
     * Paging uses int pageIndex and pageSize; the other filters are strings.
     */
    void getAllActivity(String shopId, String keyword, String orderBy, int pageIndex,int pageSize);
}
