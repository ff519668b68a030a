package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * SKELETON: to be filled under issue 8.
 */
public interface OnMapLongPressListener {
    void onMapLongPress(LatLng latLng);
}
