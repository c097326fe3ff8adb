/*
 * Sends a GET with a null parameter object and parses the body as a JSON array into a List of
 * ProvinceClubBean with JsonUtility.fromList, then passes the list to the V_ProvinceClub view from
 * the constructor. Empty or unparsable bodies are routed back through the handler's own onFailed.
 * As a result, both transport failures and data failures reach the view through
 * getProvinceClub_fail.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.ProvinceClubBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.I.I_ProvinceClub;
import cn.mitanor.merchantJS.presenter.sign.V.V_ProvinceClub;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * Loads the province club list. Like a few other presenters, it uses the library's HttpHelper
 * rather than the app's configure one, and sends no parameters.
 */
public class ProvinceClubPersenter implements I_ProvinceClub {

    /**
     * The only field, since the request takes no parameters and needs no model.
     */
    V_ProvinceClub provinceClub;

    public ProvinceClubPersenter(V_ProvinceClub provinceClub) {
        this.provinceClub = provinceClub;
    }

    @Override
    public void getProvinceClub() {
        HttpHelper.requestGetBySyn(RequestUrl.provinceClub, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of "[]" or a null list from fromList calls this handler's onFailed with
                // REQUEST_CODE_NULL_DATA instead of a literal code. The view then receives
                // getProvinceClub_fail with that constant and the raw body.
                if (!result.equals("[]")) {
                    List<ProvinceClubBean> ls_bean = JsonUtility.fromList(result, ProvinceClubBean.class);
                    if (ls_bean != null) {
                        provinceClub.getProvinceClub_success(ls_bean);
                    } else {
                        onFailed(REQUEST_CODE_NULL_DATA, result);
                    }
                } else {
                    onFailed(REQUEST_CODE_NULL_DATA, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                provinceClub.getProvinceClub_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {

            }
        });
    }
}
