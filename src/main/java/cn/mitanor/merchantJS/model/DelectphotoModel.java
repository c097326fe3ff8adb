/*
 * Pairs a shop id with an id, both strings with a plain getter and setter each.
 */
package cn.mitanor.merchantJS.model;

/**
 * 相册 删除
 */

public class DelectphotoModel {
    private String shopId;
    private String id;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
