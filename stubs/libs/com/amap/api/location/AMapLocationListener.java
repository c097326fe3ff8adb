// Stand-in for the AMap location library (com.amap.api.location): receives the client's results on the
// main thread.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
