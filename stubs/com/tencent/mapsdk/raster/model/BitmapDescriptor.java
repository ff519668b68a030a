// Stand-in for the Tencent raster map SDK, which no registry serves: a marker icon by resource id.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
