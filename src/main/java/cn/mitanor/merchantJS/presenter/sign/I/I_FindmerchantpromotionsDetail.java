package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 优惠劵详情
 */
public interface I_FindmerchantpromotionsDetail {

    /**
     * Takes only the couponId; no merchantId is passed.
     */
    void getFindmerchantpromotionsDetail(String couponId);

}
