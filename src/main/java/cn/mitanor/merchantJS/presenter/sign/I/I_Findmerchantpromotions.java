package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 获取优惠劵
 */
public interface I_Findmerchantpromotions {
    /**
     * type is an int here, unlike the string type parameters elsewhere.
     */
    void getFindmerchantpromotions(String shopId, int pageIndex, int pageSize, int type);
}
