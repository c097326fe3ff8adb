package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 获取优惠劵
 */
public interface I_Findmerchantpromotions {
    /**
     * status is an int here, before the int paging pair.
     */
    void getFindmerchantpromotions(String merchantId, int status, int pageNum, int pageSize);
}
