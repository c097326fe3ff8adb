// Stand-in for the AMap location library (com.amap.api.location): locates through Android's
// LocationManager. startLocation reports the newest last known fix of the providers the option's mode
// names (error code 0, address fields from the Geocoder when there is one), or error 12 without the
// location permission, or error 13 when no provider has a fix; unless the option asks for one result
// only, each later fix from requestLocationUpdates is reported too, until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AMapLocationClient {

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Geocoder look-ups block, so results are made here and handed to the main thread. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        List<String> providers = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.retainAll(manager.getAllProviders());
        Location best = null;
        try {
            for (String provider : providers) {
                // Only the providers' last known fixes are read here, so the first result can be
                // an old position. The AMap library instead locates afresh with its own
                // positioning.
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            report(null, 12, "no location permission");
            return;
        }
        report(best, 13, "no location fix from " + providers);
        if (!option.onceLocation) {
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    report(location, 0, null);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
            }
        }
    }

    public void stopLocation() {
        if (updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        worker.shutdown();
    }

    /** Reports fix, or the error when there is no fix. */
    private void report(final Location fix, final int errorCode, final String errorInfo) {
        final boolean needAddress = option.needAddress;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result;
                if (fix == null) {
                    result = new AMapLocation("");
                    result.errorCode = errorCode;
                    result.errorInfo = errorInfo;
                } else {
                    result = new AMapLocation(fix);
                    if (needAddress) {
                        fillAddress(result);
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        });
    }

    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
                location.address = a.getAddressLine(0);
            }
            // In this stub, cityCode and adCode are never filled and stay empty even when
            // needAddress is set. The AMap library returns them along with the other address
            // fields.
            location.province = a.getAdminArea() != null ? a.getAdminArea() : "";
            String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
            location.city = city != null ? city : "";
        } catch (IOException e) {
            // No address service answered: the address fields stay empty.
        }
    }
}
