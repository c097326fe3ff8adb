package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商铺标签
 */
public interface I_MerchantLabel {

    /**
     * Takes merchantId only; no paging arguments are offered.
     */
    void getMerchantLabel(String merchantId);
}
