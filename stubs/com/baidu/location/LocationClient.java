package com.baidu.location;

import android.content.Context;

/**
 * SKELETON: to be filled under issue 8.
 */
public class LocationClient {
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public BDLocation getLastKnownLocation() {
        return null;
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public boolean isStarted() {
        return false;
    }
}
