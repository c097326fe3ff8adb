/*
 * Mutable holder for one shop id string with a plain getter and setter.
 */
package cn.mitanor.merchantJS.model;

/**
 * 查看店铺相册
 */

public class ViewAlbumModel {
    String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
