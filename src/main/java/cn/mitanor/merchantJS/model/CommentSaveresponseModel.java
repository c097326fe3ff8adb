/*
 * Holds an _id, a shop id and a response text, all strings with plain accessors and no checks.
 */
package cn.mitanor.merchantJS.model;

/**
 * 回复评论
 */

public class CommentSaveresponseModel {
    /**
     * The accessor names keep the leading underscore, as get_id and set_id.
     */
    private String _id;
    private String shopId;
    private String responseContent;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }
}
