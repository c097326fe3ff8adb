/*
 * Complaint callbacks: a String result on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_MerchantsComplaint {

    //商户投诉
    void getMerchantComplaint_success(String string);

    void getMerchantComplaint_fail(int code, String msg);

    void user_token(int status, String msg);
}
