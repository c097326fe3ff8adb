/*
 * Callback contract: success receives a String, while fail and user_token take an int result and
 * resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_Deleteresponse {

    void getDeleteresponse_success(String data);

    void getDeleteresponse_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
