/*
 * Callback contract: success receives a String; fail and user_token take an int result and
 * resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_Delectphoto {

    void getDelectphoto_success(String data);

    void getDelectphoto_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
