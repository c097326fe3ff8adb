package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 验证码核销优惠劵
 */
public interface I_CheckCoupon {

    /**
     * orderId sits between shopId and couponNumber; all three are strings.
     */
    void getCheckCoupon(String shopId, String orderId, String couponNumber);

}
