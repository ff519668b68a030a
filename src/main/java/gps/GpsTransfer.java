/*
 * Reads the current fix from the GpsClient singleton and copies it into a GPSPointInfo. Each read
 * also reports online or offline to the NotifyHolder notifier. getGpsPoint reduces that info to a
 * GPSPoint, using the geographic coordinates in place of any planar one that is zero. start and
 * stop drive the same client. getTestGps and getTestGps2 produce synthetic points from two static
 * counters that advance on every call.
 */
package gps;

import android.content.Context;
import android.location.LocationManager;

import java.util.Calendar;

import evratix.android.framework.notify.NotifyHolder;
import evratix.android.framework.notify.NotityStatus;
import evratix.android.gps.GPSPointInfo;
import evratix.android.gps.RegionEnum;
import evratix.android.location.GpsClient;
import evratix.android.location.GpsValue;
import evratix.um.net.bus.GPSPoint;

public final class GpsTransfer {

    /**
     * Start values for the synthetic planar coordinates from getTestGps; each call returns the
     * current pair and then advances them, so all callers share one sequence.
     */
    static double absX = 102606.508398437;
    static double absY = 13727.6312546316;

    static public GPSPointInfo getCurrently(){
        GPSPointInfo returnValue = null;
        GpsValue gpsValue = GpsClient.value.getCurrently();
        // A fix counts only when it exists and has a positive absX; otherwise callers get null and
        // the notifier is told the client is offline.
        if (gpsValue != null && gpsValue.getAbsX() > 0) {
            returnValue = new GPSPointInfo();
            returnValue.absX = gpsValue.getAbsX();
            returnValue.absY = gpsValue.getAbsY();
            returnValue.longitude = gpsValue.getLongitude();
            returnValue.latitude = gpsValue.getLatitude();
            returnValue.speed = gpsValue.getSpeed();
            returnValue.sateLinkCount = gpsValue.getConnectCount();
            returnValue.sateVisibleCount = gpsValue.getFindCount();
            returnValue.time = gpsValue.getTime();
            returnValue.bearing = gpsValue.getBearing();
            returnValue.altitude = gpsValue.getAltitude();

            NotifyHolder.value.onNotityClientGPS(NotityStatus.notifyOnLine);
        } else {
            NotifyHolder.value.onNotityClientGPS(NotityStatus.notifyOffLine);
        }
        return returnValue;
    }


    static public GPSPoint getGpsPoint() {
        GPSPoint gpsTrace = null;
        try {
            GPSPointInfo gpsPointInfo = getCurrently();
            if (gpsPointInfo != null) {
                gpsTrace = new GPSPoint();
                // A zero planar value falls back to longitude or latitude, while geoX and geoY
                // always carry the geographic pair.
                gpsTrace.absX = gpsPointInfo.absX == 0 ? gpsPointInfo.longitude : gpsPointInfo.absX;
                gpsTrace.absY = gpsPointInfo.absY == 0 ? gpsPointInfo.latitude : gpsPointInfo.absY;
                gpsTrace.geoX = gpsPointInfo.longitude;
                gpsTrace.geoY = gpsPointInfo.latitude;
            }
        } catch (Exception ex) {
            // Any failure while building the point is printed and swallowed, so the caller just
            // sees null.
            ex.printStackTrace();
        }
        return gpsTrace;
    }

    static public boolean isProviderEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when the system supplies no LocationManager.
        return locationManager != null ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) : false;
    }


    static public void start(Context mContext) {
        // Options have to be set before start(), and the region passed here is fixed.
        GpsClient.value.setOption(mContext, RegionEnum.FoShan);
        GpsClient.value.start();
    }

    static public void stop() {
        GpsClient.value.stop();
    }

    static public GPSPointInfo getTestGps() {
        GPSPointInfo gpsPointInfo = new GPSPointInfo();
        gpsPointInfo.absX = absX;
        gpsPointInfo.absY = absY;
        gpsPointInfo.longitude = 113.950558;
        gpsPointInfo.latitude = 22.54147255;
        // Stamped with the current wall-clock time in milliseconds.
        gpsPointInfo.time = Calendar.getInstance().getTime().getTime();
        gpsPointInfo.sateLinkCount = 4;
        // Example: the first call returns 102606.508398437 and 13727.6312546316, and the second
        // returns 102656.508398437 and 13762.6312546316.
        absX += 50;
        absY += 35;
        return gpsPointInfo;
    }

    static public GPSPoint getTestGps2() {
        GPSPoint gpsTrace = null;
        try {
            GPSPointInfo gpsPointInfo = getTestGps();
            if (gpsPointInfo != null) {
                gpsTrace = new GPSPoint();
                // Same conversion as getGpsPoint but fed by getTestGps, which never returns null,
                // so the null check here always passes.
                gpsTrace.absX = gpsPointInfo.absX == 0 ? gpsPointInfo.longitude : gpsPointInfo.absX;
                gpsTrace.absY = gpsPointInfo.absY == 0 ? gpsPointInfo.latitude : gpsPointInfo.absY;
                gpsTrace.geoX = gpsPointInfo.longitude;
                gpsTrace.geoY = gpsPointInfo.latitude;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gpsTrace;
    }

}
