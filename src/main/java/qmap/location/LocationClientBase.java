package qmap.location;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;

/**
 * SKELETON: to be filled under issue 8.
 */
public abstract class LocationClientBase {
    public interface OnReceiveLocationListener {
        void onReceiveLocation(TencentLocation location);
    }

    public abstract void setContext(Context context);

    public abstract void start();

    public abstract void stop();

    public abstract boolean isStarted();

    public TencentLocation getLocation() {
        return null;
    }

    public void addLocationListener(OnReceiveLocationListener l) {
    }

    public void removeLocationListener(OnReceiveLocationListener l) {
    }
}
