/*
 * Deletes a reply by posting a DeleteresponseModel that carries only the id to
 * RequestUrl.deleteresponse. Outcomes go straight to the V_Deleteresponse view: the raw body to
 * the success method, the status and message to the fail method, and token callbacks to
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.DeleteresponseModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Deleteresponse;
import cn.mitanor.merchantJS.presenter.sign.V.V_Deleteresponse;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class DeleteresponsePersenter implements I_Deleteresponse{
    V_Deleteresponse deleteresponse;
    DeleteresponseModel deleteresponseModel;

    public DeleteresponsePersenter(V_Deleteresponse deleteresponse) {
        this.deleteresponse = deleteresponse;
    }

    @Override
    public void getDeleteresponse(String id) {
        deleteresponseModel = new DeleteresponseModel();
        // Only the id is set on this model. Unlike the photo delete, it carries no shop id.
        deleteresponseModel.setId(id);

        HttpHelper.post(RequestUrl.deleteresponse, deleteresponseModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                deleteresponse.getDeleteresponse_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                deleteresponse.getDeleteresponse_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                deleteresponse.user_token(status, message);
            }
        });
    }
}
