/*
 * Holds at most one location client. startLocate destroys any earlier client, builds a new
 * single-fix client with address lookup, and starts it. onLocationChanged destroys and drops the
 * client, then passes a fix with error code 0 to the callback as address, latitude, longitude and
 * the fix itself. Only a callback set before the result arrives gets it. getMarkerOption is
 * separate and builds a map marker.
 */
package cn.mitanor.merchantJS.view.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Locates the device once per startLocate, with address, and hands a successful fix to the
 * ILocationCallBack as (address, latitude, longitude, fix). A failed attempt is only logged.
 */
public class LocationUtil implements AMapLocationListener {

    private static final String TAG = "LocationUtil";

    public interface ILocationCallBack {
        void callBack(String title, double lat, double lng, AMapLocation amapLocation);
    }

    private ILocationCallBack locationCallBack;
    private AMapLocationClient locationClient;

    public void setLocationCallBack(ILocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    public void startLocate(Context context) {
        // An earlier request still running is destroyed, so only the latest call reports a result.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix per call, which is why the client is dropped on the first result.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * A marker at (lat, lng) labelled title.
     */
    public MarkerOptions getMarkerOption(String title, double lat, double lng) {
        return new MarkerOptions().position(new LatLng(lat, lng)).title(title);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        locationClient.onDestroy();
        // Nulled so the next startLocate does not destroy an already destroyed client.
        locationClient = null;
        if (amapLocation.getErrorCode() != 0) {
            Log.e(TAG, "location error " + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        } else if (locationCallBack != null) {
            // The address is passed as the title, so Main2Activity uses it as the place name.
            locationCallBack.callBack(amapLocation.getAddress(), amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation);
        }
    }
}
