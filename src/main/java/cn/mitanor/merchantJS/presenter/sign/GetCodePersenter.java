/*
 * Asks the server to send a verification code to a mobile number. The number goes into a new
 * model, which is sent with the library's HttpHelper.post. Success ignores the body and shows a
 * fixed message, while failures and token responses are forwarded.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.GetCodeModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetCode;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCode;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：获取验证码
 */
public class GetCodePersenter implements I_GetCode {

    /**
     * Replaced on every call. Only the latest mobile number is kept.
     */
    GetCodeModel codeModel;
    //回调结果
    V_GetCode vGetCode;

    public GetCodePersenter(V_GetCode vGetCode) {
        this.vGetCode = vGetCode;
    }

    @Override
    public void getCode(String mobile) {
        codeModel=new GetCodeModel();
        codeModel.setMobile(mobile);
        // The number is sent exactly as received, with no format check in this class.
        HttpHelper.post(RequestUrl.getCode, codeModel,
            new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // The server's response text is discarded. The view always gets the same fixed
                    // notice that the code was sent.
                    vGetCode.getCode_success("验证码已发送，请注意查收！");
                }

                @Override
                public void onFailed(int status,String message) {
                    // Status and message from the helper are forwarded unchanged.
                    vGetCode.getCode_fail(status, message);
                }

                @Override
                public void onSacveToken(int status,String message) {
                    vGetCode.user_token(status, message);
                }

            });
    }

}
