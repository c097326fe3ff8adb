package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家营业状态
 */
public interface I_MerchantBusinessState {

    /**
     * Takes merchantId and state, both strings; keep this order.
     */
    void getMerchantBusinessState(String merchantId, String state);

}
