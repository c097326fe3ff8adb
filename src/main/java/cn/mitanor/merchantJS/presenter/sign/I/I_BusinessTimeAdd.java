package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 添加营业时间
 */
public interface I_BusinessTimeAdd {

    /**
     * Five strings: merchantId, then weekStart, weekEnd, timeStart and timeEnd.
     */
    void getBusinessTimeAdd(String merchantId, String weekStart, String weekEnd, String timeStart, String timeEnd);
}
