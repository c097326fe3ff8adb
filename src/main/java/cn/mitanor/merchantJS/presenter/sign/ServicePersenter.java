/*
 * Fetches the service record for a shop: getService puts the shop id into a ServiceModel, requests
 * RequestUrl.service and parses a successful body into one ServiceBean for the V_Service view.
 * Unlike the list presenters, both no-data cases call the callback's own onFailed, so every
 * failure reaches the view through getService_fail.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.ServiceBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ServiceModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Service;
import cn.mitanor.merchantJS.presenter.sign.V.V_Service;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 获取服务
 */
public class ServicePersenter implements I_Service{
    ServiceModel serviceModel;
    V_Service service;

    public ServicePersenter(V_Service service) {
        this.service = service;
    }

    @Override
    public void getService(String shopId) {
        serviceModel = new ServiceModel();
        serviceModel.setShopId(shopId);
        // Uses the library HttpHelper rather than the configure.HttpHelper that most
        // presenters import.
        HttpHelper.requestGetBySyn(RequestUrl.service, serviceModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if(!result.equals("[]")){
                    ServiceBean ls_bean = JsonUtility.fromBean(result, ServiceBean.class);
                    if(ls_bean!=null){
                        service.getService_success(ls_bean);
                    }else{
                        // A null parse sends an empty message, while the [] case below sends the
                        // raw body. The message is therefore the only thing that tells the view
                        // which of the two happened.
                        onFailed(REQUEST_CODE_NULL_DATA,"");
                    }
                }else{
                    onFailed(REQUEST_CODE_NULL_DATA,result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                service.getService_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                service.user_token(status, message);
            }
        });
    }

}
