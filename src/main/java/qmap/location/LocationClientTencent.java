package qmap.location;

import android.content.Context;

/**
 * SKELETON: to be filled under issue 8.
 */
public class LocationClientTencent extends LocationClientBase {
    @Override
    public void setContext(Context context) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isStarted() {
        return false;
    }
}
