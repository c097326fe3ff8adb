/*
 * Callback contract whose success method receives a SysUser, while fail and user_token take an int
 * result and resultNote.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.SysUser;

public interface V_GetLoginCode {

    void getLoginCode_success(SysUser beans);

    void getLoginCode_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
