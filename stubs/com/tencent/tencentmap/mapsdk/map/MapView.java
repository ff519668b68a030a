package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

/**
 * SKELETON: to be filled under issue 8.
 */
public class MapView extends View {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void removeOverlay(Marker marker) {
    }

    public void refreshMap() {
    }

    public MapController getController() {
        return new MapController();
    }

    public static class MapController {
        public void animateTo(GeoPoint point) {
        }
    }
}
