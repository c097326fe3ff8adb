/*
 * Callback contract: success receives a String, while fail and user_token take int results.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_Label {

    void getLabel_success(String data);

    void getLabel_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
