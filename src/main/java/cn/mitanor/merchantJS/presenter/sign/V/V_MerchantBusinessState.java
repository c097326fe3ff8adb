/*
 * Callback contract: success receives a plain String, while fail and user_token take an int result
 * and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_MerchantBusinessState {

    void getMerchantBusinessState_success(String data);

    void getMerchantBusinessState_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
