/*
 * Mutable holder for one shop id string, read and written through its getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 更新相册
 */

public class AlbumUPModel {
    String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
