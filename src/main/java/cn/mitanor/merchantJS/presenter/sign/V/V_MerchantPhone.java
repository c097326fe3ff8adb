/*
 * Phone callbacks: a String result on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_MerchantPhone {

    //商户手机号
    void getMerchantPhone_success(String bean);

    void getMerchantPhone_fail(int code, String msg);

    void user_token(int status, String msg);
}
