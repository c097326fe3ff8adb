package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 启用优惠劵
 */
public interface I_FindmerchantpromotionsStart {
    /**
     * Eight strings in fixed order; totalNum and feedbackMoney are strings too.
     */
    void getFindmerchantpromotionsStart(String merchantId, String totalNum,String feedbackMoney,String oneUse,String isUniversal,String openTime, String endTime,String content);
}
