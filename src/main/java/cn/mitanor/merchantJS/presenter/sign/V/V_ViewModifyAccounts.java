/*
 * Account-modify callbacks: a String on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_ViewModifyAccounts {

    //修改收款账号信息
    void getViewModifyAccounts_success(String bean);

    void getViewModifyAccounts_fail(int code, String msg);

    void user_token(int status, String msg);
}
