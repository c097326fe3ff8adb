package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 营业时间列表
 */
public interface I_BusinessTime {

    /**
     * Takes merchantId alone; no paging parameters are offered.
     */
    void getBusinessTime(String merchantId);

}
