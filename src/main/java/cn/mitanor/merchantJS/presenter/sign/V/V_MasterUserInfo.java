/*
 * Callback contract whose success method receives a MasterUserInfoBean, while fail and user_token
 * take an int result code and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.MasterUserInfoBean;

public interface V_MasterUserInfo {

    void getMasterUserInfo_success(MasterUserInfoBean bean);

    void getMasterUserInfo_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
