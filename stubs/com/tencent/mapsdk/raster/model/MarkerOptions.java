package com.tencent.mapsdk.raster.model;

/**
 * SKELETON: to be filled under issue 8.
 */
public class MarkerOptions {
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
