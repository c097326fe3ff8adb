/*
 * Logs in with a mobile number and validation code and hands the resulting SysUser to the
 * V_GetLoginCode view. getLoginCode builds a new GetLoginCodeModel and posts it with the library
 * HttpHelper to RequestUrl.getLoginCode. Each callback branch forwards to exactly one view method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.SysUser;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.GetLoginCodeModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetLoginCode;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetLoginCode;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

public class GetLoginCodePersenter implements I_GetLoginCode {
    GetLoginCodeModel loginCodeModel;
    V_GetLoginCode vGetLoginCode;

    public GetLoginCodePersenter(V_GetLoginCode vGetLoginCode) {
        this.vGetLoginCode = vGetLoginCode;
    }

    @Override
    public void getLoginCode(String mobile,String validateCode) {
        loginCodeModel=new GetLoginCodeModel();
        loginCodeModel.setMobile(mobile);
        loginCodeModel.setValidateCode(validateCode);
        HttpHelper.post(RequestUrl.getLoginCode, loginCodeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body skips parsing and becomes failure status 6. A non-null
                // SysUser parse is the only path to getLoginCode_success.
                if (!result.equals("[]")) {
                  SysUser sysUser=JsonUtility.fromBean(result,SysUser.class);
                    if (null != sysUser) {
                        vGetLoginCode.getLoginCode_success(sysUser);
                    } else {
                        vGetLoginCode.getLoginCode_fail(6, result);
                    }
                } else {

                    vGetLoginCode.getLoginCode_fail(6, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                vGetLoginCode.getLoginCode_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token-related responses arrive through onSacveToken and go to the view's
                // user_token unchanged, separate from the fail path.
                vGetLoginCode.user_token(status, message);
            }
        });
    }

}
