package com.baidu.location;

/**
 * SKELETON: to be filled under issue 8.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;

    public int getLocType() {
        return 0;
    }

    public String getAddrStr() {
        return null;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public String getTime() {
        return null;
    }
}
