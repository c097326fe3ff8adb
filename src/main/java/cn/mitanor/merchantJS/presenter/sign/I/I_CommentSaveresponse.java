package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 回复评论
 */
public interface I_CommentSaveresponse {

    /**
     * shopId, viewCommentId, content; all strings, so argument order matters.
     */
    void getCommentSaveresponse(String shopId, String viewCommentId, String content);

}
