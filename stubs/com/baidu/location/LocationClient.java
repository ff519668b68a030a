// Stand-in for the Baidu location SDK, which no registry serves: fixes come from the platform
// LocationManager's GPS provider, addresses from android.location.Geocoder; the coordinates are
// passed on as they are, as the gcj02 values the caller asks for.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public BDLocation getLastKnownLocation() {
        return toBDLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        // The Baidu SDK locates once when the scan span is under 1000 ms, the default 0 included;
        // here that span is only the minimum interval of GPS updates, which keep coming until
        // stop().
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, this,
                Looper.getMainLooper());
        started = true;
    }

    public void stop() {
        locationManager.removeUpdates(this);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onLocationChanged(Location location) {
        BDLocation bdLocation = toBDLocation(location);
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    private BDLocation toBDLocation(Location location) {
        if (location == null) {
            return null;
        }
        String addrStr = null;
        if ("all".equals(option.addrType)) {
            try {
                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    addrStr = list.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new BDLocation(location, addrStr);
    }
}
