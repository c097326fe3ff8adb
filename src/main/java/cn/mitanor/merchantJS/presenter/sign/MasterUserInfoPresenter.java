/*
 * Fetches user info for a user id from RequestUrl.masterUserInfo and hands a parsed
 * MasterUserInfoBean to the V_MasterUserInfo view. getMasterUserInfo fills a fresh MasterInfoModel
 * and sends it with HttpHelper.requestGetBySyn. The callback chooses success, failure or
 * user_token for each response.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.MasterUserInfoBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MasterInfoModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MasterUserInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_MasterUserInfo;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

public class MasterUserInfoPresenter implements I_MasterUserInfo {
    MasterInfoModel infoModel;
    /**
     * The view is set once in the constructor, and every callback branch reports to it.
     */
    V_MasterUserInfo merchantInfo;

    public MasterUserInfoPresenter(V_MasterUserInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @Override
    public void getMasterUserInfo(String userId) {
        infoModel = new MasterInfoModel();
        infoModel.setUserId(userId);

        HttpHelper.requestGetBySyn(RequestUrl.masterUserInfo, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // For example, a body of "[]" reaches getMasterUserInfo_fail(6, "[]"). A JSON
                // object that parses to a non-null bean reaches getMasterUserInfo_success.
                if (!result.equals("[]")) {
                    MasterUserInfoBean listBean = JsonUtility.fromBean(result, MasterUserInfoBean.class);
                    if (null != listBean) {
                        merchantInfo.getMasterUserInfo_success(listBean);
                    } else {
                        merchantInfo.getMasterUserInfo_fail(6, result);
                    }
                } else {

                    merchantInfo.getMasterUserInfo_fail(6, result);

                }


            }

            @Override
            public void onFailed(int status, String message) {
                // Network-level failures pass their own status through instead of 6.
                merchantInfo.getMasterUserInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                merchantInfo.user_token(status, message);
            }
        });
    }


}
