package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 停用/启用  优惠劵活动
 */
public interface I_FindmerchantpromotionsStopCoupon {

    /**
     * states is an int here, placed between shopId and couponId.
     */
    void getFindmerchantpromotionsStopCoupon(String shopId, int states, String couponId);

}
