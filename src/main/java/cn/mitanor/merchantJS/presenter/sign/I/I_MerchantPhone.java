package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家电话
 */
public interface I_MerchantPhone {

    /**
     * phone follows merchantId; both are strings.
     */
    void getMerchantPhone(String merchantId, String phone);

}
