/*
 * Drives GpsClient through Robolectric's location shadow. Each test configures the client, feeds
 * it one simulated fix and reads the resulting GpsValue through getCurrently. lm wraps the
 * application's LocationManager, so fixes simulated on it reach the client set up with app. In the
 * first test the satellite count travels in the fix's extras. In the second, southgps counts
 * arrive earlier through a status callback.
 */
package evratix.android.location;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;

import evratix.android.gps.RegionEnum;

@RunWith(RobolectricTestRunner.class)
public class GpsClientTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowLocationManager lm = Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE));

    /**
     * Builds a fix that sets only provider and coordinates; time, accuracy and extras keep the
     * Location defaults, so callers add extras themselves.
     */
    Location fix(String provider, double lat, double lon) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    @Test
    public void baiduGivesValueWithOffsetTakenOff() {
        GpsClient client = new GpsClient();
        client.setOption(app, RegionEnum.FoShan, GpsClient.GpsAndNetWork);
        assertNull(client.getCurrently()); // 首次只启动
        Location l = fix("gps", 22.543847, 113.912316);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 4);
        l.setExtras(extras);
        lm.simulateLocation(l);
        // Traced with the example offsets, longitude is 2 × 113.912316 − 113.9171764808363 =
        // 113.9074555191637 and latitude is 2 × 22.543847 − 22.540796131694766 =
        // 22.546897868305234.
        GpsValue v = client.getCurrently();
        // 公开算例 WGS(22.543847,113.912316) -> GCJ(22.540796131694766,113.9171764808363)，去掉该偏移
        assertEquals(2 * 113.912316 - 113.9171764808363, v.getLongitude(), 1e-8);
        assertEquals(2 * 22.543847 - 22.540796131694766, v.getLatitude(), 1e-8);
        // The satellites extra of 4 set above is what comes back as the connect count.
        assertEquals(4, v.getConnectCount());
        assertTrue(v.getAbsX() > 0);
    }

    @Test
    public void southgpsGivesValueAfterFixStatus() {
        // Enabled before start so the client can register on southgps; the get(0) below fails if
        // no listener was registered.
        lm.setProviderEnabled("southgps", true);
        GpsClient client = new GpsClient();
        client.setOption(app, RegionEnum.FoShan, 2);
        client.start();
        Bundle extras = new Bundle();
        // Six satellites in view and four fixed, read back below as find count 6 and connect count
        // 4.
        extras.putInt(GpsSouthgps.GPS_SATELLITES_INVIEW, 6);
        extras.putInt(GpsSouthgps.GPS_SATELLITES_FIXED, 4);
        // 旧设备经onStatusChanged报定位状态
        lm.getLocationUpdateListeners("southgps").get(0)
                .onStatusChanged("southgps", GpsSouthgps.GPS_EVENT_GPS_FIX, extras);
        lm.simulateLocation(fix("southgps", 23, 113.1));
        GpsValue v = client.getCurrently();
        // The southgps longitude comes back unchanged, with no offset applied as in the first
        // test.
        assertEquals(113.1, v.getLongitude(), 1e-9);
        assertEquals(4, v.getConnectCount());
        assertEquals(6, v.getFindCount());
        assertTrue(v.getAbsX() > 0);
    }
}
