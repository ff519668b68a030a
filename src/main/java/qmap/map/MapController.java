/*
 * Wraps the MapView given at construction; setOnMapPressClickLisener hands the listener to the map
 * view's long-press setter.
 */
package qmap.map;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OnMapLongPressListener;

/**
 * 地图操作：把地图的长按交给监听
 */
public class MapController {
    private final MapView mMapView;

    public MapController(MapView mapView) {
        mMapView = mapView;
    }

    public void setOnMapPressClickLisener(OnMapLongPressListener listener) {
        mMapView.setOnMapLongPressListener(listener);
    }
}
