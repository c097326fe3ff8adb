/*
 * Callback contract: success receives a plain String, while fail and user_token take an int result
 * and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_FindmerchantpromotionsStart {

    void getFindmerchantpromotionsStart_success(String data);

    void getFindmerchantpromotionsStart_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
