package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 添加营业时间
 */
public interface I_BusinessTimeAdd {

    /**
     * Five strings: starTime precedes endTime, then weekDays and status follow.
     */
    void getBusinessTimeAdd(String shopId, String starTime, String endTime, String weekDays, String status);
}
