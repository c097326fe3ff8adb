package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 领取优惠劵
 */
public interface I_GetCoupon {
    /**
     * userId comes before couponId; both are strings, so keep the order.
     */
    void getGetCoupon(String userId, String couponId);
}
