package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 启用优惠劵
 */
public interface I_FindmerchantpromotionsStart {
    /**
     * Eight strings in fixed order; couponAmount and couponCount are strings too.
     */
    void getFindmerchantpromotionsStart(String shopId, String couponId,String type,String couponAmount,String beginTime,String endTime, String couponCount,String useRule);
}
