package gps;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import evratix.android.framework.notify.NotifyHolder;
import evratix.android.framework.notify.NotityStatus;
import evratix.android.gps.GPSPointInfo;
import evratix.testhost.ShadowGpsLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GpsTransferTest {
    static GnssStatus status(int used) {
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (int i = 1; i <= 4; i++) {
            b.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30, 45, 90, true, true, i <= used, false, 0, false, 0);
        }
        return b.build();
    }

    static void fix(ShadowGpsLocationManager lm, double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        lm.simulateLocation(l);
    }

    @Test
    public void startThenPositionWithProjectedXY() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowGpsLocationManager lm = Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE));
        GpsTransfer.start(app);
        lm.simulateGnssStatus(status(3));
        fix(lm, 23, 114);
        GPSPointInfo info = GpsTransfer.getCurrently();
        assertEquals(114, info.longitude, 1e-9);
        assertEquals(23, info.latitude, 1e-9);
        assertEquals(3, info.sateLinkCount);
        assertEquals(4, info.sateVisibleCount);
        // 中央经线上：x = 500km，y = 子午线弧长（数值积分所得）
        assertEquals(500000, info.absX, 0.001);
        assertEquals(2544537.5786, info.absY, 0.001);
        assertEquals(NotityStatus.notifyOnLine, NotifyHolder.value.getGpsStatus());
        // 佛山一点（Krüger级数另算）
        fix(lm, 23, 113.1);
        assertEquals(407727.0635, GpsTransfer.getGpsPoint().absX, 0.001);
        assertEquals(2544820.7612, GpsTransfer.getGpsPoint().absY, 0.001);
        // 只有2颗卫星参与定位：无值，离线
        lm.simulateGnssStatus(status(2));
        assertNull(GpsTransfer.getGpsPoint());
        assertEquals(NotityStatus.notifyOffLine, NotifyHolder.value.getGpsStatus());
    }
}
