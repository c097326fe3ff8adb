/*
 * Loads the banner list through the library's HttpHelper, parses it into a list of banner beans
 * and reports it to the view. No request model is used. The callback parses every body except the
 * literal "[]" into a list, and forwards helper errors and token responses.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.GetBannerBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.I.I_GetBanner;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetBanner;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 描述：获取banner
 */
public class GetBannerPersenter implements I_GetBanner {

    /**
     * Stored by the constructor and shared by all callback methods.
     */
    V_GetBanner banner;

    public GetBannerPersenter(V_GetBanner banner) {
        this.banner = banner;
    }

    @Override
    public void getGetBanner() {
        // The model is null, so no query values are sent.
        HttpHelper.requestGetBySyn(RequestUrl.getbanner,null,
            new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // When the body is exactly "[]", this branch is skipped and neither the
                    // success nor the fail method runs.
                    if (!result.equals("[]")){
                        // fromList parses the body as a JSON array of GetBannerBean, unlike the
                        // other presenters, which parse a single bean.
                        List<GetBannerBean> listBean= JsonUtility.fromList(result, GetBannerBean.class);
                        if (listBean!=null){
                            //数据加载
                            banner.getGetBanner_success(listBean);
                        }else {
                            // A null list from parsing is reported with status 6 and the raw body.
                            banner.getGetBanner_fail(6, result);
                        }
                    }
                }

                @Override
                public void onFailed(int status,String message) {
                    // Helper errors pass through unchanged.
                    banner.getGetBanner_fail(status, message);
                }

                @Override
                public void onSacveToken(int status,String message) {
                    banner.user_token(status, message);
                }

            });
    }

}
