package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商铺标签
 */
public interface I_MerchantLabel {

    /**
     * Takes shopId only; no paging arguments are offered.
     */
    void getMerchantLabel(String shopId);
}
