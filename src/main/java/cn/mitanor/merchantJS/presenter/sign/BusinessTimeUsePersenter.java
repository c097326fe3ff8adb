/*
 * Enables one business-hours entry for a merchant by sending merchantId and the entry id in a PUT
 * through HttpHelper.put, then forwards the outcome to the V_BusinessTimeUse view given at
 * construction. The success body is passed on unparsed, and failure status, message and token
 * callbacks go through unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessTimeUseMode;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessTimeUse;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeUse;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：营业时间的启用P
 */
public class BusinessTimeUsePersenter implements I_BusinessTimeUse {

    BusinessTimeUseMode timeMode;
    V_BusinessTimeUse businessTime;

    public BusinessTimeUsePersenter(V_BusinessTimeUse ls){
        this.businessTime = ls;
    }
    //启用营业时间
    @Override
    public void getBusinessTimeUse(String merchantId, String id) {
      //请求体
        timeMode = new BusinessTimeUseMode();
        // Both ids are sent together; nothing here checks that the entry belongs to the merchant.
        timeMode.setMerchantId(merchantId);
        timeMode.setId(id);


        HttpHelper.put(RequestUrl.businessTimeUse, timeMode, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                        businessTime.getBusinessTimeUse_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                businessTime.getBusinessTimeUse_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                businessTime.user_token(status, message);
            }
        });

    }
}
