// Stand-in for the Tencent raster map SDK, which no registry serves: told of a long press on the map.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public interface OnMapLongPressListener {
    void onMapLongPress(LatLng latLng);
}
