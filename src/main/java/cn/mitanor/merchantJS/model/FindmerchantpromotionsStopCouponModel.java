package cn.mitanor.merchantJS.model;

/**
 * 暂停优惠券
 */

public class FindmerchantpromotionsStopCouponModel {
    private String couponId;
    private int status;
    private String content;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
