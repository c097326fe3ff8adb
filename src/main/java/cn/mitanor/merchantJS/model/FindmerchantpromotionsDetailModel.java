/*
 * Mutable holder for one coupon id string. The setter stores any value unchanged, including null.
 */
package cn.mitanor.merchantJS.model;

/**
 * 查看优惠券详情查询
 */

public class FindmerchantpromotionsDetailModel {
    String couponId;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
