package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 优惠劵 组队已结束
 */
public interface I_FindmerchantpromotionsBillDetail {

    /**
     * day is a string; paging follows as int pageNum and pageSize.
     */
    void getFindmerchantpromotionsBillDetail(String couponId,  String day,int pageNum, int pageSize);

}
