/*
 * Holds one coupon entry of four Strings: a coupon name, a coupon number, a description and an
 * order id.
 */
package cn.mitanor.merchantJS.bean;

public class GetCouponBean {
    private String couponName;
    /**
     * couponNumber is text, so leading zeros or letters in it are kept exactly as set.
     */
    private String couponNumber;
    private String description;
    private String orderId;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
