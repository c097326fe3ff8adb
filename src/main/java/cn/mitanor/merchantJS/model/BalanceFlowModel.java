/*
 * Holds a merchant id, a day, a begin time and an end time as strings, plus two paging ints, with
 * plain accessors and no checks.
 */
package cn.mitanor.merchantJS.model;

/**
 * 账户余额流水
 */

public class BalanceFlowModel {
    private String merchantId;
    /**
     * day and the beginTime/endTime pair are independent fields; nothing here requires either to
     * be set or forbids setting both.
     */
    private String day;
    /**
     * Unset paging ints read 0.
     */
    private int pageNum;
    private int pageSize;
    private String beginTime;
    private String endTime;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
