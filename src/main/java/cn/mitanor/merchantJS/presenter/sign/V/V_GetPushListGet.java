/*
 * Callback contract whose success method receives a List of GetPushListGetBean, while fail and
 * user_token take an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.GetPushListGetBean;

import java.util.List;

public interface V_GetPushListGet {

    void getGetPushListGet_success(List<GetPushListGetBean> bean);

    void getGetPushListGet_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
