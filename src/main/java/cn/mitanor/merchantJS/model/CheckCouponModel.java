/*
 * Holds a shop id, an order id and a coupon number as strings with plain accessors and no checks.
 */
package cn.mitanor.merchantJS.model;

/**
 * 核销优惠劵
 */

public class CheckCouponModel {
    private String shopId;
    private String orderId;
    /**
     * Kept as text, so leading zeros in the number are preserved.
     */
    private String couponNumber;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }
}
