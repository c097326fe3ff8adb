/*
 * Add-or-modify account callbacks: a String on success, a code and message on failure, plus
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_ViewAddAccounts {

    //添加和修改收款账户信息
    void getViewAddAccounts_success(String bean);

    void getViewAddAccounts_fail(int code, String msg);

    void user_token(int status, String msg);
}
