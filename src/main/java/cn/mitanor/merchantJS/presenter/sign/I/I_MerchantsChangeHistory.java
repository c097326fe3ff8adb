package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 更改历史
 */
public interface I_MerchantsChangeHistory {
    /**
     * merchantId comes first; pageNum and pageSize follow as strings.
     */
    void getMerchantsChangeHistory(String merchantId, String pageNum, String pageSize);
}
