/*
 * Removes a shop photo by posting the shop id and photo id in a DelectphotoModel to
 * RequestUrl.delectphoto. The anonymous callback relays success, failure and token callbacks
 * one-to-one to the V_Delectphoto view. It passes the body through as a string without checking
 * it.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.DelectphotoModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Delectphoto;
import cn.mitanor.merchantJS.presenter.sign.V.V_Delectphoto;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class DelectphotoPersenter  implements I_Delectphoto{
    V_Delectphoto delectphoto;
    DelectphotoModel delectphotoModel;

    public DelectphotoPersenter(V_Delectphoto delectphoto) {
        this.delectphoto = delectphoto;
    }

    @Override
    public void getDelectphoto(String shopId,String id) {
        // Each call makes a new model, so two quick deletes never share a parameter object. The
        // field keeps only the last one.
        delectphotoModel = new DelectphotoModel();
        delectphotoModel.setShopId(shopId);
        delectphotoModel.setId(id);
        HttpHelper.post(RequestUrl.delectphoto, delectphotoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                delectphoto.getDelectphoto_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                delectphoto.getDelectphoto_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                delectphoto.user_token(status, message);
            }
        });
    }
}
