/*
 * Uses the same method names as V_VerifyHistoryList, but success passes a
 * VerifyHistoryAddListBean; failure passes a status and message.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.VerifyHistoryAddListBean;

public interface V_VerifyHistoryAddList {
    //核销历史
    void getVerifyHistoryList_success(VerifyHistoryAddListBean bean);
    void getVerifyHistoryList_fail(int status,String msg);
    void user_token(int status, String msg);
}
