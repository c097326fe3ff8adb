package cn.mitanor.merchantJS.model;

/**
 * 意见反馈
 */

public class FeedBackModel {
    private String shopId;
    private String content;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
