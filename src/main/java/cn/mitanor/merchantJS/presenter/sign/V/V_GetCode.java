/*
 * Callback contract named getCode_success and getCode_fail, plus user_token, with int result
 * codes.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_GetCode {

    void getCode_success(String data);

    void getCode_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
