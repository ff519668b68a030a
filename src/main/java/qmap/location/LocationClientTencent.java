/*
 * Location provider backed by the Tencent location SDK. setContext must run before start, because
 * it creates the manager that start uses. The isStarted flag guards start and stop, so repeated
 * calls register or remove this listener only once. Each update is forwarded to the base class,
 * which stores and broadcasts it.
 */
package qmap.location;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

/**
 * 腾讯定位
 */
public class LocationClientTencent extends LocationClientBase implements TencentLocationListener {
    private TencentLocationManager mLocationManager;
    private boolean isStarted = false;

    @Override
    public void setContext(Context context) {
        mLocationManager = new TencentLocationManager(context);
    }

    @Override
    public void start() {
        if (!isStarted) {
            mLocationManager.requestLocationUpdates(this);
            isStarted = true;
        }
    }

    @Override
    public void stop() {
        if (isStarted) {
            mLocationManager.removeUpdates(this);
            isStarted = false;
        }
    }

    @Override
    public boolean isStarted() {
        return isStarted;
    }

    @Override
    public void onLocationChanged(TencentLocation location) {
        onReceiveLocation(location);
    }
}
