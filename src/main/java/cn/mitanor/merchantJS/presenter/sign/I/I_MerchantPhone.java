package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家电话
 */
public interface I_MerchantPhone {

    /**
     * commitmentPhone follows shopId; both are strings.
     */
    void getMerchantPhone(String shopId, String commitmentPhone);

}
