/*
 * Runs one high-accuracy location request with address lookup for each startMapLocation call.
 * onLocationChanged destroys the client on every result. It then passes a fix with error code 0 to
 * the callback and only logs any other code. startMapLocation must come first, since
 * onLocationChanged uses the client it creates.
 */
package cn.mitanor.merchantJS.view.activity.my.city;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location for the city picker: locates once with address, hands a successful fix to
 * the LocationCallBack and releases the location client. A failed attempt is only logged.
 */
public class MapLocationHelper implements AMapLocationListener {

    private static final String TAG = "MapLocationHelper";

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation amapLocation);
    }

    private final Context context;
    private final LocationCallBack callBack;
    private AMapLocationClient locationClient;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void startMapLocation() {
        // A new client is created on every call.
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix per call; the listener expects one result.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The client is destroyed on every result, success or failure, before the callback runs.
        locationClient.onDestroy();
        // Only error code 0 reaches callBack; a failure produces no callback at all.
        if (amapLocation.getErrorCode() == 0) {
            callBack.onCallLocationSuc(amapLocation);
        } else {
            Log.e(TAG, "location error " + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }
}
