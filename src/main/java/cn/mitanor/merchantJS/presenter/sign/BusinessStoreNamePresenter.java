/*
 * Renames a merchant's store with a PUT through HttpHelper.put that carries merchantId and the new
 * name, then reports to the V_BusinessStoreName view from the constructor. The raw response string
 * goes to the success method without parsing, and failure status, message and token callbacks are
 * forwarded unchanged.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessStoreNameModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessStoreName;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessStoreName;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * Description：商户门店名的P
 */
public class BusinessStoreNamePresenter implements I_BusinessStoreName {

    /**
     * Overwritten on each call; the callbacks never read it.
     */
    BusinessStoreNameModel storeNameModel;
    V_BusinessStoreName storeName;

    public BusinessStoreNamePresenter(V_BusinessStoreName ls) {
        this.storeName = ls;
    }

    //修改门店名称
    @Override
    public void getBusinessStoreName(String merchantId, String name) {
        //请求体
        storeNameModel = new BusinessStoreNameModel();
        storeNameModel.setMerchantId(merchantId);
        storeNameModel.setName(name);


        // The name is passed through as given, so an empty or unchanged name is left for the
        // server to accept or reject.
        HttpHelper.put(RequestUrl.businessStoreName, storeNameModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                        storeName.getBusinessStoreName_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                storeName.getBusinessStoreName_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                storeName.user_token(status, message);
            }
        });
    }
}
