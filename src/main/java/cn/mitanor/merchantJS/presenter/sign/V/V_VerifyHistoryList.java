/*
 * Receives a VerifyHistoryListBean on success, a status and message on failure, plus user_token
 * status and message.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.VerifyHistoryListBean;

public interface V_VerifyHistoryList {
    //核销历史
    void getVerifyHistoryList_success(VerifyHistoryListBean bean);
    void getVerifyHistoryList_fail(int status,String msg);
    void user_token(int status, String msg);
}
