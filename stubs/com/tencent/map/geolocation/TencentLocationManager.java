// Stand-in for the Tencent location SDK, which no registry serves: fixes come from the platform
// LocationManager's GPS provider, addresses from android.location.Geocoder; coordinates are passed
// on as the host gives them.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

public class TencentLocationManager implements LocationListener {
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private TencentLocationListener listener;

    public TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void requestLocationUpdates(TencentLocationListener listener) {
        this.listener = listener;
        // The interval is fixed at 1000 ms and only the GPS provider is used. The Tencent SDK
        // instead takes the interval from a request object and also locates by network.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
    }

    public void removeUpdates(TencentLocationListener listener) {
        locationManager.removeUpdates(this);
        this.listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        final double lat = location.getLatitude();
        final double lon = location.getLongitude();
        String address = null;
        try {
            List<Address> list = geocoder.getFromLocation(lat, lon, 1);
            if (list != null && !list.isEmpty()) {
                address = list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String addr = address;
        if (listener != null) {
            listener.onLocationChanged(new TencentLocation() {
                public double getLatitude() {
                    return lat;
                }

                public double getLongitude() {
                    return lon;
                }

                public String getAddress() {
                    return addr;
                }
            });
        }
    }
}
