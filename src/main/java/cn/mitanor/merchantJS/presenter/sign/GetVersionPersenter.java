/*
 * Sends a type, device type and version to RequestUrl.getVersion and reports the parsed
 * GetVersionBean to the V_GetVersion view. setGetVersion fills a fresh GetVersionModel and issues
 * it through the library HttpHelper.requestGetBySyn. The callback routes each response to exactly
 * one of getGetVersion_success, getGetVersion_fail or user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.GetVersionBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.GetVersionModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetVersion;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetVersion;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

//获取版本Persenter
public class GetVersionPersenter implements I_GetVersion {
    GetVersionModel versionModel;
    V_GetVersion vGetVersion;

    public GetVersionPersenter(V_GetVersion vGetVersion) {
        this.vGetVersion = vGetVersion;
    }

    @Override
    public void setGetVersion(String type,String deviceType,String version) {
        versionModel=new GetVersionModel();
        versionModel.setType(type);
        versionModel.setDeviceType(deviceType);
        versionModel.setVersion( version);
        HttpHelper.requestGetBySyn(RequestUrl.getVersion, versionModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body and a null GetVersionBean both report REQUEST_CODE_NULL_DATA
                // with the raw body as the message, so the view cannot tell them apart by status.
                if (!result.equals("[]")) {
                    GetVersionBean ls_bean=JsonUtility.fromBean(result,GetVersionBean.class);
                    if (null != ls_bean) {
                        vGetVersion.getGetVersion_success(ls_bean);
                    } else {
                        vGetVersion.getGetVersion_fail(REQUEST_CODE_NULL_DATA, result);
                    }
                } else {

                    vGetVersion.getGetVersion_fail(REQUEST_CODE_NULL_DATA, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                // Transport or server failures keep their own status and message, distinct from
                // the REQUEST_CODE_NULL_DATA cases above.
                vGetVersion.getGetVersion_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                vGetVersion.user_token(status, message);
            }
        });
    }
}
