package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 修改营业时间
 */
public interface I_BusinessTimeEdit {

    /**
     * Same time fields as add, but keyed by id instead of merchantId.
     */
    void getBusinessTimeEdit(String id, String weekStart, String weekEnd, String timeStart, String timeEnd);
}
