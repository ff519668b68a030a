/*
 * A shared instance holds one listener; setting another replaces it, and onCompleted passes the
 * point to whichever is set, or drops it when none is.
 */
package qmap;

import evratix.android.framework.map.MapValue;

/**
 * 地图选点结果的分发：打开地图的一方设置监听，地图完成时把选中的点交给它
 */
public class MapManager {
    public static MapManager value = new MapManager();

    public interface OnCompletedListener {
        void onCompleted(MapValue mapValue);
    }

    private OnCompletedListener listener;

    public void setOnCompletedListener(OnCompletedListener listener) {
        this.listener = listener;
    }

    public void onCompleted(MapValue mapValue) {
        if (listener != null) {
            listener.onCompleted(mapValue);
        }
    }
}
