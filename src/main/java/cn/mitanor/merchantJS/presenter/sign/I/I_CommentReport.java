package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 评论举报
 */
public interface I_CommentReport {

    /**
     * commentId first, then shopId and commentComplain, all passed as strings.
     */
    void getCommentReport(String commentId, String shopId, String commentComplain);

}
