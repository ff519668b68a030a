/*
 * Static facade over one location client held in a static field. setContext creates the client,
 * start and stop control it, and the other methods read from it or register listeners. Until
 * setContext has run, every call does nothing or returns false or null. The two getAddr methods
 * copy the current address into a text field, the second one by waiting for it on a background
 * thread.
 */
package qmap.location;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.map.geolocation.TencentLocation;

public class LocationApi {
    private static LocationClientBase mLocationClient;
    public static void setContext(Context context){
        // Each call creates a new client, replacing the reference to any earlier one.
        mLocationClient = new LocationClientTencent();
        if (mLocationClient != null){
            mLocationClient.setContext(context);
        }
    }

    public static void start(){
        if (mLocationClient != null){
            mLocationClient.start();
        }
    }

    public static void stop(){
        if (mLocationClient != null){
            mLocationClient.stop();
        }
    }

    public static boolean isStarted() {
        return mLocationClient != null ? mLocationClient.isStarted() : false;
    }

    public static TencentLocation getLocation(){
        return mLocationClient != null ? mLocationClient.getLocation() : null;
    }

    public static void addLocationListener(LocationClientBase.OnReceiveLocationListener l) {
        if (mLocationClient != null){
            mLocationClient.addLocationListener(l);
        }
    }

    public static void removeLocationListener(LocationClientBase.OnReceiveLocationListener l){
        if (mLocationClient != null){
            mLocationClient.removeLocationListener(l);
        }
    }
    public static void getAddr(EditText txtAddr){
        TencentLocation location = getLocation();
        if (location != null) {
            String addr = location.getAddress();
            // An empty or missing address leaves the field unchanged; otherwise the cursor is
            // moved to the end of the new text.
            if(!TextUtils.isEmpty(addr)) {
                txtAddr.setText(addr);
                txtAddr.setSelection(addr.length());
            }
        }
    }
    /**
     * Shared by every call of the threaded getAddr and reset to empty at the start of each call.
     */
    static String addr = "";
    public static void getAddr(final Activity activity, final EditText txtAddr){
        addr = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // wait until a location is available, then fill the field on the UI thread
                while (!activity.isFinishing()) {
                    // Polls without sleeping, and also stops if the activity finishes before any
                    // location arrives.
                    TencentLocation location = getLocation();
                    if (location != null) {
                        addr = location.getAddress();
                        break;
                    }
                }
                // Filling only an empty field keeps any text the user has already typed.
                if (!activity.isFinishing() && !TextUtils.isEmpty(addr) && txtAddr.getText().length() == 0){
                    // post runs the update on the view's UI thread, since widgets must not be
                    // changed from this worker thread.
                    txtAddr.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the activity may finish, or the user may type,
                            // between posting and running.
                            if (!activity.isFinishing() && txtAddr.getText().length() == 0) {
                                txtAddr.setText(addr);
                                txtAddr.setSelection(addr.length());
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
