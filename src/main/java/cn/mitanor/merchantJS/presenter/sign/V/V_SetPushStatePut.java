/*
 * Push-state setting callbacks: a String result on success, a code and message on failure, plus
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_SetPushStatePut {

    //商户设置推送状态
    void getSetPushStatePut_success(String bean);

    void getSetPushStatePut_fail(int code, String msg);

    void user_token(int status, String msg);
}
