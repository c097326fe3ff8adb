package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 领取优惠劵
 */
public interface I_GetCoupon {
    /**
     * shopId comes before couponCode; both are strings, so keep the order.
     */
    void getGetCoupon(String shopId, String couponCode);
}
