/*
 * Mutable holder for one shop id string with a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 店铺简介
 */

public class ServiceModel {
    String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
