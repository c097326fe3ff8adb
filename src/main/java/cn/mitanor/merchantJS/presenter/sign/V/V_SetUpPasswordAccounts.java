/*
 * Collection-password callbacks: a String result on success, a code and message on failure, plus
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_SetUpPasswordAccounts {

    //商户设置收款密码
    void getSetUpPasswordAccounts_success(String bean);

    void getSetUpPasswordAccounts_fail(int code, String msg);

    void user_token(int status, String msg);
}
