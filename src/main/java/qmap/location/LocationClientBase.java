/*
 * Base for location providers. Subclasses implement context setup, start and stop, and call
 * onReceiveLocation for each new fix. That call stores the fix for getLocation and notifies the
 * registered listeners. getLocation returns null until the first fix.
 */
package qmap.location;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端基类：保存监听和最近一次定位，新定位到达时通知每个监听
 */
public abstract class LocationClientBase {
    public interface OnReceiveLocationListener {
        void onReceiveLocation(TencentLocation location);
    }

    // 后台线程(LocationApi.getAddr)也会读取
    private volatile TencentLocation mLocation;
    private final List<OnReceiveLocationListener> mListeners = new ArrayList<OnReceiveLocationListener>();

    public abstract void setContext(Context context);

    public abstract void start();

    public abstract void stop();

    public abstract boolean isStarted();

    public TencentLocation getLocation() {
        return mLocation;
    }

    public void addLocationListener(OnReceiveLocationListener l) {
        mListeners.add(l);
    }

    public void removeLocationListener(OnReceiveLocationListener l) {
        mListeners.remove(l);
    }

    // 新定位
    protected void onReceiveLocation(TencentLocation location) {
        mLocation = location;
        // Iterating a copy lets a listener remove itself or add another during the callback
        // without disturbing this loop; a listener added twice is called twice.
        for (OnReceiveLocationListener l : new ArrayList<OnReceiveLocationListener>(mListeners)) {
            l.onReceiveLocation(location);
        }
    }
}
