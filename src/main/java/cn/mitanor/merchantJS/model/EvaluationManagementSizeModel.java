/*
 * Mutable holder for one shop id string, exposed only through a getter and a setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 店铺评分
 */

public class EvaluationManagementSizeModel {
    String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
