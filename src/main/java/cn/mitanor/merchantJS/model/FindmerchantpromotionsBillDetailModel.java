package cn.mitanor.merchantJS.model;

/**
 * 统计优惠券消费明细
 */

public class FindmerchantpromotionsBillDetailModel {
    private String couponId;
    private String day;
    private int pageNum;
    private int pageSize;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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
