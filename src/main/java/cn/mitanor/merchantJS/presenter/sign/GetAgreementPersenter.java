/*
 * Fetches the agreement text and forwards the raw response to the view. It uses the library's
 * HttpHelper with no parameter model, and each callback method maps directly to one view method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetAgreement;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetAgreement;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：获取协议
 */
public class GetAgreementPersenter implements I_GetAgreement {

    /**
     * Set once in the constructor and used by every callback.
     */
    V_GetAgreement getAgreement;

    public GetAgreementPersenter(V_GetAgreement getAgreement) {
        this.getAgreement = getAgreement;
    }

    @Override
    public void getGetAgreement() {
        // A null model means the GET carries no query values from this class.
        HttpHelper.requestGetBySyn(RequestUrl.getAgreement,null,
            new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // The body is passed on unparsed, as a plain string.
                    getAgreement.getGetAgreement_success(result);
                }

                @Override
                public void onFailed(int status,String message) {
                    getAgreement.getGetAgreement_fail(status, message);
                }

                @Override
                public void onSacveToken(int status,String message) {
                    // Token responses go to user_token instead of the fail method.
                    getAgreement.user_token(status, message);
                }

            });
    }

}
