/*
 * Callback contract: success receives a String, while fail and user_token take an int result and
 * resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_BusinessTimeEdit {

    void getBusinessTimeEdit_success(String data);

    void getBusinessTimeEdit_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
