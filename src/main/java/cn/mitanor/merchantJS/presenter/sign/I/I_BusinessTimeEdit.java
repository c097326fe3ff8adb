package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 修改营业时间
 */
public interface I_BusinessTimeEdit {

    /**
     * Same time fields as add, but keyed by id instead of shopId.
     */
    void getBusinessTimeEdit(String id, String starTime, String endTime, String weekDays, String status);
}
