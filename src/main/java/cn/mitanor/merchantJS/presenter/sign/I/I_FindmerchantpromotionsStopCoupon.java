package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 停用/启用  优惠劵活动
 */
public interface I_FindmerchantpromotionsStopCoupon {

    /**
     * status is an int here, placed between couponId and content.
     */
    void getFindmerchantpromotionsStopCoupon(String couponId, int status, String content);

}
