package cn.mitanor.merchantJS.model;

/**
 * 设置为门头图、列表图、环境图
 */

public class ViewAlbumSetModel {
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
