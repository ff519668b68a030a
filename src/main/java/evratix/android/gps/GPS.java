/*
 * Forwards each location point to whichever single listener is stored in the static field; while
 * it is null, points are dropped.
 */
package evratix.android.gps;

/**
 * 定位点分发：每个定位点交给注册的监听
 */
public class GPS {
  public interface OnGpsNotityListener {
    void onGpsNotity(GPSPointInfo info);
  }

  public static OnGpsNotityListener ongpsNotityListener = null;

  public static void gpsNotity(GPSPointInfo info) {
    // Reading the field once means a concurrent reset to null between the check and the call
    // cannot cause a null call.
    OnGpsNotityListener listener = ongpsNotityListener;
    if (listener != null) {
      listener.onGpsNotity(info);
    }
  }
}
