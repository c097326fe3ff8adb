/*
 * Loads the list at RequestUrl.getPushListGet for a merchant and delivers it to the
 * V_GetPushListGet view as a List of GetPushListGetBean. setGetPushListGet builds a new
 * GetPushListGetModel with the merchant id and issues it through the library
 * HttpHelper.requestGetBySyn. The callback then chooses between success, failure and user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.GetPushListGetBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.GetPushListGetModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetPushListGet;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetPushListGet;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetPushListGetPersnerter implements I_GetPushListGet {
    /**
     * Rebuilt per call; only the newest request's merchant id is kept.
     */
    GetPushListGetModel listGetModel;
    V_GetPushListGet getPushListGet;

    public GetPushListGetPersnerter(V_GetPushListGet getPushListGet) {
        this.getPushListGet = getPushListGet;
    }

    @Override
    public void setGetPushListGet(String merchantId) {
        listGetModel=new GetPushListGetModel();
        listGetModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.getPushListGet, listGetModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Empty results take the failure path with REQUEST_CODE_NULL_DATA rather than a
                // numeric literal. An exact "[]" body therefore reaches the view as a fail call,
                // not as an empty list. A list is delivered only when fromList returns non-null.
                if (!result.equals("[]")) {
                    List<GetPushListGetBean> ls_bean=JsonUtility.fromList(result,GetPushListGetBean.class);
                    if (null != ls_bean) {
                        getPushListGet.getGetPushListGet_success(ls_bean);
                    } else {
                        getPushListGet.getGetPushListGet_fail(REQUEST_CODE_NULL_DATA, result);
                    }
                } else {

                    getPushListGet.getGetPushListGet_fail(REQUEST_CODE_NULL_DATA, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                getPushListGet.getGetPushListGet_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getPushListGet.user_token(status, message);
            }
        });
    }

}
