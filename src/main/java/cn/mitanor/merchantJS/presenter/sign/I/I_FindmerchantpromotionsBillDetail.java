package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 优惠劵 组队已结束
 */
public interface I_FindmerchantpromotionsBillDetail {

    /**
     * Paging here uses currentPage rather than pageIndex, with pageSize after.
     */
    void getFindmerchantpromotionsBillDetail(String id,  String code,int currentPage, int pageSize);

}
