/*
 * Declares the same three signatures as V_GetLoginCode, so a class implementing both has one
 * method serving each pair.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.SysUser;

public interface V_Loginpwd {

    void getLoginCode_success(SysUser beans);

    void getLoginCode_fail(int result, String resultNote);

    void user_token(int result, String resultNote);

}
