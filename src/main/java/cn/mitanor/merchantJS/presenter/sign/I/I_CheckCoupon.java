package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 验证码核销优惠劵
 */
public interface I_CheckCoupon {

    /**
     * code sits between shopId and userPhone; all three are strings.
     */
    void getCheckCoupon(String shopId, String code, String userPhone);

}
