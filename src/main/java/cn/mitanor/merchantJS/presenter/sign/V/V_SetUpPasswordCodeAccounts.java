/*
 * Receives a String on success, a code and message on failure, and user_token status and message.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_SetUpPasswordCodeAccounts {

    //商户设置
    void getSetUpPasswordCodeAccounts_success(String bean);

    void getSetUpPasswordCodeAccounts_fail(int code, String msg);

    void user_token(int status, String msg);
}
