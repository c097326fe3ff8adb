/*
 * Retrieves company information and forwards the raw response text to the view. It uses the
 * library's HttpHelper with no request model, and each callback method calls one matching view
 * method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetCompany;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCompany;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 描述：获取公司信息
 */
public class GetCompanyPersenter implements I_GetCompany {

    /**
     * Set once by the constructor. All three callback methods use it.
     */
    V_GetCompany getCompany;

    public GetCompanyPersenter(V_GetCompany getCompany) {
        this.getCompany = getCompany;
    }

    @Override
    public void getGetCompany() {
        // With a null model, this class adds no query values to the GET.
        HttpHelper.requestGetBySyn(RequestUrl.getCompany,null,
            new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // The body reaches the view unparsed, with no empty-array check.
                    getCompany.getGetCompany_success(result);
                }

                @Override
                public void onFailed(int status,String message) {
                    // Helper errors are forwarded with their original status and message.
                    getCompany.getGetCompany_fail(status, message);
                }

                @Override
                public void onSacveToken(int status,String message) {
                    getCompany.user_token(status, message);
                }

            });
    }

}
