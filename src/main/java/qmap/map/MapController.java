package qmap.map;

import com.tencent.tencentmap.mapsdk.map.OnMapLongPressListener;

/**
 * SKELETON: to be filled under issue 8.
 */
public class MapController {
    public void setOnMapPressClickLisener(OnMapLongPressListener listener) {
    }
}
