// Stand-in for the Tencent raster map SDK, which no registry serves: a marker the map keeps.
package com.tencent.mapsdk.raster.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public int getIconResId() {
        return options.icon.resId;
    }
}
