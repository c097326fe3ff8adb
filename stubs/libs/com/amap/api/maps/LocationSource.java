// Stand-in for the AMap map library (com.amap.api.maps): the source of the "my location" the map shows.
// The map activates it when its location layer is switched on and hands it a listener for the fixes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
