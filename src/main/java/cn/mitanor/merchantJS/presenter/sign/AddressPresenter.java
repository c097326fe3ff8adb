/*
 * Sends a merchant's address to the server. getAssrss copies its five arguments into a new
 * AddressModel and passes it to HttpHelper.put for RequestUrl.address. The callback then forwards
 * each outcome to the V_Address view given to the constructor.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.AddressModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Address;
import cn.mitanor.merchantJS.presenter.sign.V.V_Address;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 地址上传
 */

public class AddressPresenter implements I_Address {
    V_Address address;
    AddressModel addressModel;

    public AddressPresenter(V_Address address) {
        this.address = address;
    }

    @Override
    public void getAssrss(String merchantId, String detail, String latitude, String longitude, String businessCircle) {
        // Each call replaces the field with a new model, so the field holds the arguments of the
        // most recent request.
        addressModel = new AddressModel();
        addressModel.setMerchantId(merchantId);
        addressModel.setDetail(detail);
        addressModel.setLatitude(latitude);
        addressModel.setLongitude(longitude);
        addressModel.setBusinessCircle(businessCircle);

        HttpHelper.put(RequestUrl.address, addressModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // The raw response string goes to the view without parsing; the view decides what
                // it means.
                address.getAddress_success(data);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                address.getAddress_fail(code, errorMessage);

            }

            @Override
            public void onSacveToken(int code, String errorMessage) {
                // Token responses go to user_token instead of the fail method, with their code and
                // message unchanged.
                address.user_token(code, errorMessage);
            }
        });
    }
}
