/*
 * Password-change callbacks: a String on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_Updatepwd {

    //修改密码
    void getUpdatepwd_success(String bean);

    void getUpdatepwd_fail(int code, String msg);

    void user_token(int status, String msg);
}
