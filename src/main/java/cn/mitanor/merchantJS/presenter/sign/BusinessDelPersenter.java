/*
 * Deletes one business-hours entry by id with a PUT through HttpHelper.put and passes every
 * outcome straight to the V_BusinessTimeDel view supplied at construction. The raw response string
 * reaches the view unparsed on success, and failure status, message and token callbacks are
 * forwarded unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessTimeDelMode;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessTimeDel;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeDel;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：营业时间的删除P
 */
public class BusinessDelPersenter implements I_BusinessTimeDel {

    /**
     * Replaced with a fresh model on each call.
     */
    BusinessTimeDelMode timeMode;
    V_BusinessTimeDel businessTime;

    public BusinessDelPersenter(V_BusinessTimeDel ls){
        this.businessTime = ls;
    }
    //删除营业时间
    @Override
    public void getBusinessTimeDel(String id) {

        //请求体
        timeMode = new BusinessTimeDelMode();
        timeMode.setId(id);

        HttpHelper.put(RequestUrl.businessTimeDel, timeMode, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                    // The body is not checked here, so interpreting the result is left to the
                    // view.
                    businessTime.getBusinessTimeDel_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                businessTime.getBusinessTimeDel_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                businessTime.user_token(status, message);
            }
        });

    }
}
