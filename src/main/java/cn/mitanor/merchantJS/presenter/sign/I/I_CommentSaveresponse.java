package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 回复评论
 */
public interface I_CommentSaveresponse {

    /**
     * _id, shopId, responseContent; all strings, so argument order matters.
     */
    void getCommentSaveresponse(String _id, String shopId, String responseContent);

}
