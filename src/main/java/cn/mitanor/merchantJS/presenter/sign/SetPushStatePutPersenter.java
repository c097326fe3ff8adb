/*
 * Sets a push state: getSetPushStatePut copies an id and a type into a SetPushStatePutModel and
 * passes it, with RequestUrl.setPushStatePut, to HttpHelper.put. The success, failure and
 * onSacveToken callbacks each go to the matching V_SetPushStatePut method, and a success body is
 * passed on as raw text.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.SetPushStatePutModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_SetPushStatePut;
import cn.mitanor.merchantJS.presenter.sign.V.V_SetPushStatePut;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 设置推送
 */
public class SetPushStatePutPersenter implements I_SetPushStatePut {
    /**
     * Rebuilt on each call; only the model of the most recent request stays referenced here.
     */
    SetPushStatePutModel setPushStatePutModel;
    V_SetPushStatePut setPushStatePut;

    public SetPushStatePutPersenter(V_SetPushStatePut setPushStatePut) {
        this.setPushStatePut = setPushStatePut;
    }

    @Override
    public void getSetPushStatePut(String id, String type) {
        // id and type are not checked in this class; whatever strings the caller passes go to the
        // setters as given.
        setPushStatePutModel = new SetPushStatePutModel();
        setPushStatePutModel.setId(id);
        setPushStatePutModel.setType(type);
        HttpHelper.put(RequestUrl.setPushStatePut, setPushStatePutModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                setPushStatePut.getSetPushStatePut_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                setPushStatePut.getSetPushStatePut_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                setPushStatePut.user_token(status, message);
            }
        });
    }
}
