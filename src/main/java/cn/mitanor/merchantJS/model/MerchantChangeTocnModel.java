package cn.mitanor.merchantJS.model;

/**
 * 商家店铺头像更改
 */

public class MerchantChangeTocnModel {
    private String userId;
    private String type;
    private String img;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
