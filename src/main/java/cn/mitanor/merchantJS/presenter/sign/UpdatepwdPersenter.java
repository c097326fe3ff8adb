/*
 * Resets a password by phone: getUpdatepwd places the phone, new password and code into an
 * UpdatepwdModel and sends it through HttpHelper.put to RequestUrl.updatepwd. Unlike
 * SetUpPasswordPresenter, no merchant id is sent. The V_Updatepwd view gets the raw success body,
 * the failure status and message, or the onSacveToken values through user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.UpdatepwdModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Updatepwd;
import cn.mitanor.merchantJS.presenter.sign.V.V_Updatepwd;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 重新设置密码
 */
public class UpdatepwdPersenter implements I_Updatepwd {
    /**
     * Replaced on every call; holds the latest request's model only.
     */
    UpdatepwdModel updatepwdModel;
    V_Updatepwd v_updatepwd;

    public UpdatepwdPersenter(V_Updatepwd v_updatepwd) {
        this.v_updatepwd = v_updatepwd;
    }

    @Override
    public void getUpdatepwd(String phone, String pwd, String code) {
        updatepwdModel = new UpdatepwdModel();
        updatepwdModel.setPhone(phone);
        updatepwdModel.setPwd(pwd);
        updatepwdModel.setCode(code);
        HttpHelper.put(RequestUrl.updatepwd, updatepwdModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                v_updatepwd.getUpdatepwd_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                v_updatepwd.getUpdatepwd_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                v_updatepwd.user_token(status, message);
            }
        });
    }
}
