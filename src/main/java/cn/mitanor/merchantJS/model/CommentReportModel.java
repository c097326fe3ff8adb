/*
 * Holds a comment id, a shop id and a complaint text as strings with plain accessors.
 */
package cn.mitanor.merchantJS.model;

/**
 * 评论举报
 */

public class CommentReportModel {
    private String commentId;
    private String shopId;
    /**
     * The complaint text has no length or empty check here, and an unset one is null.
     */
    private String commentComplain;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCommentComplain() {
        return commentComplain;
    }

    public void setCommentComplain(String commentComplain) {
        this.commentComplain = commentComplain;
    }
}
