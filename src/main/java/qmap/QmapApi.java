/*
 * Opens the map screen and converts latitude and longitude in degrees to GeoPoint integer
 * microdegrees.
 */
package qmap;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;

import qmap.map.MapActivity;

public class QmapApi {
    public static void showMap(Context context) {
        ActivityUtils.startActivity(context, MapActivity.class);
    }

    public static GeoPoint of(TencentLocation location) {
        // Multiplies by 1e6 and truncates toward zero, so latitude 22.5412345678 becomes 22541234.
        return new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
    }

    public static GeoPoint of(double latitude, double longitude) {
        return new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
    }

    public static GeoPoint of(LatLng latLng) {
        return new GeoPoint((int) (latLng.getLatitude() * 1e6), (int) (latLng.getLongitude() * 1e6));
    }
}
