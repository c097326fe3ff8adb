/*
 * Looks up city data for a latitude and longitude pair and delivers one CityLocationBean to the
 * V_CityLocation view. getCityLocation puts both coordinates, as strings, into a new
 * CityLocationModel, which HttpHelper sends as a GET to RequestUrl.cityLocation. The callback
 * parses the body as a single object, not a list.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.CityLocationBean;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CityLocationModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_CityLocation;
import cn.mitanor.merchantJS.presenter.sign.V.V_CityLocation;

import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

public class CityLocationPersenter implements I_CityLocation {

    V_CityLocation cityLocation;
    /**
     * Rebuilt on each getCityLocation call, so it holds only the latest coordinates.
     */
    CityLocationModel cityLocationModel;

    public CityLocationPersenter(V_CityLocation cityLocation) {
        this.cityLocation = cityLocation;
    }

    @Override
    public void getCityLocation(String lat, String lng) {
        cityLocationModel = new CityLocationModel();
        cityLocationModel.setLat(lat);
        cityLocationModel.setLng(lng);

        HttpHelper.requestGetBySyn(RequestUrl.cityLocation, cityLocationModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly [] is treated as no location before any parsing is tried.
                // Anything else goes to fromBean.
                if (!result.equals("[]")) {
                    CityLocationBean ls_bean = JsonUtility.fromBean(result,CityLocationBean.class);
                    if (ls_bean!=null){
                        cityLocation.getCityLocation_success(ls_bean);
                    }else {
                        // The null-parse case and the empty-body case both reuse onFailed with
                        // REQUEST_CODE_NULL_DATA. The view can tell them apart only by the
                        // message, which is the raw body.
                        onFailed(REQUEST_CODE_NULL_DATA,result);
                    }
                } else {
                    onFailed(REQUEST_CODE_NULL_DATA,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                cityLocation.getCityLocation_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {

            }
        });
    }
}
