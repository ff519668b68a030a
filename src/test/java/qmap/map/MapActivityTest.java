package qmap.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import evratix.android.framework.map.MapValue;
import evratix.um.ssp.fs.R;
import qmap.MapManager;
import qmap.QmapApi;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapActivityTest {
    MapValue got;

    MapActivity open() {
        Activity from = Robolectric.setupActivity(Activity.class);
        QmapApi.showMap(from);
        return Robolectric.buildActivity(MapActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    void press(View v, float dx, float dy) {
        float x = v.getWidth() / 2f + dx, y = v.getHeight() / 2f + dy;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void longPressMovesMarkerAndLeavingReportsPoint() {
        Location l = new Location("gps");
        l.setLatitude(23);
        l.setLongitude(113.1);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(l);
        ShadowLooper.idleMainLooper();
        MapManager.value.setOnCompletedListener(new MapManager.OnCompletedListener() {
            public void onCompleted(MapValue mapValue) {
                got = mapValue;
            }
        });
        open().finish();
        assertNull(got); // 未选点不报告

        MapActivity activity = open();
        MapView map = (MapView) activity.findViewById(R.id.map);
        press(map, 50, 0);
        press(map, 100, -100); // 地图已移到上一点
        assertEquals(1, map.getMarkers().size());
        LatLng p = map.getMarkers().get(0).getPosition();
        assertEquals(113.1 + 150 * MapView.SCALE, p.getLongitude(), 3e-6);
        assertEquals(23 + 100 * MapView.SCALE, p.getLatitude(), 3e-6);
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot)); // 标记画在选中点，地图已移到该点
        assertEquals(0xFFE53935, shot.getPixel(map.getWidth() / 2, map.getHeight() / 2));
        activity.finish();
        assertEquals(p.getLongitude(), got.longitude_qq, 0);
        assertEquals(p.getLatitude(), got.latitude_qq, 0);
    }
}
