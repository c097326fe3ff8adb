/*
 * Callback contract whose success method receives a GetVersionBean, while fail and user_token take
 * an int result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.GetVersionBean;

public interface V_GetVersion {

    void getGetVersion_success(GetVersionBean bean);

    void getGetVersion_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
