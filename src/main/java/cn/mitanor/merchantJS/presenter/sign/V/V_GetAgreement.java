/*
 * Callback contract: success receives a String; fail and user_token take an int result and
 * resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_GetAgreement {

    void getGetAgreement_success(String data);

    void getGetAgreement_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
