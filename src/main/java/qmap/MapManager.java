package qmap;

import evratix.android.framework.map.MapValue;

/**
 * SKELETON: to be filled under issue 8.
 */
public class MapManager {
    public static MapManager value = new MapManager();

    public void onCompleted(MapValue mapValue) {
    }
}
