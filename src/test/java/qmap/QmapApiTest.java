package qmap;

import static org.junit.Assert.*;

import org.junit.Test;

import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;

public class QmapApiTest {
    @Test
    public void convertsDegreesToTruncatedMicrodegrees() {
        GeoPoint p = QmapApi.of(22.54147255, 113.950558);
        assertEquals(22541472, p.getLatitudeE6());
        assertEquals(113950558, p.getLongitudeE6());
        p = QmapApi.of(new LatLng(-22.5000009, 113.0000009));
        assertEquals(-22500000, p.getLatitudeE6());
        assertEquals(113000000, p.getLongitudeE6());
    }
}
