/*
 * Callback contract whose methods are named getCommentSaveresponseReport_success and
 * getCommentSaveresponseReport_fail, with success receiving a String; user_token takes result and
 * resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_CommentReport {

    void getCommentSaveresponseReport_success(String data);

    void getCommentSaveresponseReport_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
