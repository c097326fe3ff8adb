/*
 * Holds a merchant id, a weekday range and a time range, all five as strings with plain accessors;
 * any field left unset stays null.
 */
package cn.mitanor.merchantJS.model;

/**
 * 营业时间的添加
 */

public class BusinessTimeAddMode {
    private String merchantId;
    /**
     * Week and time bounds are free text; no format, no order of start before end, and no wrap
     * past midnight is checked here.
     */
    private String weekStart;
    private String weekEnd;
    private String timeStart;
    private String timeEnd;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(String weekStart) {
        this.weekStart = weekStart;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }
}
