// Stand-in for the AMap location library (com.amap.api.location): a position fix with its address
// fields ("" where unknown) and an error code (0 when the fix is real) with its text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    String address = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String adCode = "";
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
