/*
 * Nickname-change callbacks: a String result on success, a code and message on failure, plus
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_MerchantNickName {

    //商户修改昵称
    void getMerchantNickName_success(String bean);

    void getMerchantNickName_fail(int code, String msg);

    void user_token(int status, String msg);
}
