/*
 * Holds a merchant id, a day string and two paging ints with plain accessors and no checks.
 */
package cn.mitanor.merchantJS.model;

/**
 * 按日查询余额流水
 */

public class BalanceFlowDayModel {
    private String merchantId;
    private String day;
    /**
     * pageNum and pageSize read 0 until set; no bound or starting index is enforced here.
     */
    private int pageNum;
    private int pageSize;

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
}
