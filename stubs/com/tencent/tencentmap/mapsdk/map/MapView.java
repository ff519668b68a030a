// Stand-in for the Tencent raster map SDK, which no registry serves: a plain View that keeps its
// markers and centre, draws each marker's icon at its point and turns a long press into a LatLng,
// SCALE degrees per pixel off the centre.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    public static final double SCALE = 0.00001;

    private final List<Marker> markers = new ArrayList<Marker>();
    private final MapController controller = new MapController();
    private GeoPoint center = new GeoPoint(0, 0);
    private OnMapLongPressListener onMapLongPressListener;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void removeOverlay(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void refreshMap() {
        invalidate();
    }

    public MapController getController() {
        return controller;
    }

    public void setOnMapLongPressListener(OnMapLongPressListener listener) {
        onMapLongPressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker marker : markers) {
            Drawable icon = getContext().getDrawable(marker.getIconResId());
            double dx = (marker.getPosition().getLongitude() - center.getLongitudeE6() / 1e6) / SCALE;
            double dy = (center.getLatitudeE6() / 1e6 - marker.getPosition().getLatitude()) / SCALE;
            int x = (int) Math.round(getWidth() / 2.0 + dx), y = (int) Math.round(getHeight() / 2.0 + dy);
            int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
            icon.setBounds(x - w, y - h, x + w, y + h);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean performLongClick(float x, float y) {
        if (onMapLongPressListener == null) {
            return super.performLongClick(x, y);
        }
        // The Tencent MapView converts through its projection at the current zoom; this takes a
        // flat SCALE per pixel off the centre, latitude falling downward: 100 px right, 50 px
        // below gives +0.001° longitude, -0.0005° latitude.
        double lat = center.getLatitudeE6() / 1e6 - (y - getHeight() / 2f) * SCALE;
        double lon = center.getLongitudeE6() / 1e6 + (x - getWidth() / 2f) * SCALE;
        onMapLongPressListener.onMapLongPress(new LatLng(lat, lon));
        return true;
    }

    public class MapController {
        public void animateTo(GeoPoint point) {
            // The centre jumps at once; the Tencent SDK animates the move.
            center = point;
            invalidate();
        }
    }
}
