/*
 * Receives a VerifyHistoryBean on success, a status and message on failure, and user_token status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.VerifyHistoryBean;

public interface V_VerifyHistory {
    //核销记录
    void getVerifyHistory_success(VerifyHistoryBean bean);
    void getVerifyHistory_fail(int status,String msg);
    void user_token(int status, String msg);
}
