/*
 * Base map screen. onCreate loads the map layout, finds the MapView and wraps it in a
 * MapController for subclasses. myLocation pans to the given location, or to LocationApi's latest
 * one when given null, and leaves the map still if neither exists; it must run after onCreate.
 */
package qmap.map;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.map.MapView;

import evratix.um.ssp.fs.R;
import qmap.QmapApi;
import qmap.location.LocationApi;

/**
 * 地图页面基类
 */
public class MapActivityBase extends Activity {
    protected MapView mMapView;
    protected MapController mapController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_map);
        mMapView = (MapView) findViewById(R.id.map);
        mapController = new MapController(mMapView);
    }

    // 地图移到当前位置，传null时取定位的位置
    protected void myLocation(TencentLocation location) {
        if (location == null) {
            location = LocationApi.getLocation();
        }
        if (location != null) {
            mMapView.getController().animateTo(QmapApi.of(location));
        }
    }
}
