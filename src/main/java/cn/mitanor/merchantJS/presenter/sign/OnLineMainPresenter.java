/*
 * Sends a merchant id and a type with a GET to the onlineMian endpoint through the app's
 * HttpHelper, parses the body into an OnLineMainBean and reports to the V_OnlineMian view from the
 * constructor. Each call replaces the stored model. A successful parse yields
 * getOnlineMian_success. A "[]" body or a null parse yields getOnlineMian_fail with code 6 and the
 * body.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.OnLineMainBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.OnLineMainModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_OnlineMian;
import cn.mitanor.merchantJS.presenter.sign.V.V_OnlineMian;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * Holds no state beyond the view and the last request's model, and each call builds its own model,
 * so one instance can be used for repeated calls.
 */
public class OnLineMainPresenter implements I_OnlineMian {
    OnLineMainModel onlineMianModel;
    V_OnlineMian onlineMian;

    public OnLineMainPresenter(V_OnlineMian onlineMian) {
        this.onlineMian = onlineMian;
    }

    @Override
    public void setOnlineMian(String merchantId, String type) {
        onlineMianModel = new OnLineMainModel();
        onlineMianModel.setMerchantId(merchantId);
        onlineMianModel.setType(type);
        HttpHelper.requestGetBySyn(RequestUrl.onlineMian, onlineMianModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    OnLineMainBean listBean = JsonUtility.fromBean(result, OnLineMainBean.class);
                    if (listBean != null) {
                        onlineMian.getOnlineMian_success(listBean);
                    } else {
                        onlineMian.getOnlineMian_fail(6, result);
                    }
                } else {
                    onlineMian.getOnlineMian_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Transport status and message pass through unchanged, and code 6 above is the
                // only status this class sets itself.
                onlineMian.getOnlineMian_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                onlineMian.user_token(status, message);
            }
        });
    }
}
