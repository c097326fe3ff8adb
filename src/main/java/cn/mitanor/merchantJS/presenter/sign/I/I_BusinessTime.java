package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 营业时间列表
 */
public interface I_BusinessTime {

    /**
     * Takes shopId alone; no paging parameters are offered.
     */
    void getBusinessTime(String shopId);

}
