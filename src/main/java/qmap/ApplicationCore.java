/*
 * Application subclass that starts location tracking when the process starts and keeps itself in a
 * static field for getInstance.
 */
package qmap;

import android.app.Application;

import qmap.location.LocationApi;

public class ApplicationCore extends Application {
    public static ApplicationCore mApplicationCore;
    @Override
    public void onCreate() {
        super.onCreate();
        LocationApi.setContext(this);
        LocationApi.start();
        mApplicationCore = this;
    }
    public static ApplicationCore getInstance(){
        return mApplicationCore;
    }
}
