/*
 * Receives an OnLineMainBean on success, a status and message on failure, and user_token status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.OnLineMainBean;

public interface V_OnlineMian {
    void getOnlineMian_success(OnLineMainBean onLineMainBean);
    void getOnlineMian_fail(int status,String msg);

    //退出
    void user_token(int status, String msg);
}
