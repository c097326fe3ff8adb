/*
 * Logs in with a phone number and password and delivers the resulting SysUser to the V_Loginpwd
 * view. getLoginpwd posts a fresh LoginpwdModel to RequestUrl.loginpwd through the
 * configure-package HttpHelper. The callback reports through the view's getLoginCode_success and
 * getLoginCode_fail methods, the same names V_GetLoginCode uses.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.SysUser;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.LoginpwdModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Loginpwd;
import cn.mitanor.merchantJS.presenter.sign.V.V_Loginpwd;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

public class LoginpwdPersenter implements I_Loginpwd {
    LoginpwdModel loginpwdModel;
    V_Loginpwd loginpwd;

    public LoginpwdPersenter(V_Loginpwd loginpwd) {
        this.loginpwd = loginpwd;
    }

    @Override
    public void getLoginpwd(String phone, String pwd) {
        loginpwdModel=new LoginpwdModel();
        loginpwdModel.setPhone(phone);
        loginpwdModel.setPwd(pwd);
        HttpHelper.post(RequestUrl.loginpwd, loginpwdModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a non-"[]" body that parses to a non-null SysUser counts as a login. Either
                // "[]" or a null parse gives failure status 6 with the raw body as the message.
                if (!result.equals("[]")) {
                    SysUser sysUser=JsonUtility.fromBean(result,SysUser.class);
                    if (null != sysUser) {
                        loginpwd.getLoginCode_success(sysUser);
                    } else {
                        loginpwd.getLoginCode_fail(6, result);
                    }
                } else {

                    loginpwd.getLoginCode_fail(6, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                loginpwd.getLoginCode_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                loginpwd.user_token(status, message);
            }
        });
    }


}
