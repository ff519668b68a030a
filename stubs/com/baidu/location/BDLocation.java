// Stand-in for the Baidu location SDK, which no registry serves: one fix of the platform location
// service as the SDK reports it (satellite count from the fix's "satellites" extra).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BDLocation {
    public static final int TypeGpsLocation = 61;

    private final Location location;
    private final String addrStr;

    BDLocation(Location location, String addrStr) {
        this.location = location;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : 0;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getSatelliteNumber() {
        return location.getExtras() != null ? location.getExtras().getInt("satellites") : 0;
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime()));
    }
}
