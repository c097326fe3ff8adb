package cn.mitanor.merchantJS.model;

/**
 * 领取优惠劵
 */

public class GetCouponModel {
    private String shopId;
    private String couponCode;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
