/*
 * Requests the city clubs under a parent id and passes the parsed list to the V_CityClub view.
 * getCityClub builds a fresh CityClubModel, HttpHelper sends it as a GET to RequestUrl.cityClub,
 * and the anonymous callback turns the JSON body into CityClubBean objects.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.CityClubBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CityClubModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CityClub;
import cn.mitanor.merchantJS.presenter.sign.V.V_CityClub;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CityClubPersenter implements I_CityClub {

    V_CityClub cityClub;
    /**
     * Replaced on every getCityClub call, so it only holds the most recent request's parameters.
     */
    CityClubModel cityClubModel;

    public CityClubPersenter(V_CityClub cityClub) {
        this.cityClub = cityClub;
    }

    @Override
    public void getCityClub(String pid) {
        cityClubModel = new CityClubModel();
        cityClubModel.setPid(pid);

        HttpHelper.requestGetBySyn(RequestUrl.cityClub, cityClubModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact body [] counts as empty. result must not be null, since equals is
                // called on it directly.
                if (!result.equals("[]")) {
                    List<CityClubBean> ls_bean = JsonUtility.fromList(result,CityClubBean.class);
                    if (ls_bean!=null){
                        cityClub.getCityClub_success(ls_bean);
                    }else {
                        // A null parse result goes through this callback's own onFailed, so the
                        // view gets the same fail call as for a transport error.
                        onFailed(REQUEST_CODE_NULL_DATA,result);
                    }
                } else {
                    onFailed(REQUEST_CODE_NULL_DATA,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                cityClub.getCityClub_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {

            }
        });
    }
}
