/*
 * Keeps the last GPS status handed to it in one shared static instance, which reads offline until
 * a status arrives.
 */
package evratix.android.framework.notify;

/**
 * 保存最近一次通知的GPS状态
 */
public class NotifyHolder {
  public static NotifyHolder value = new NotifyHolder();

  private NotityStatus gpsStatus = NotityStatus.notifyOffLine;

  public void onNotityClientGPS(NotityStatus status) {
    gpsStatus = status;
  }

  public NotityStatus getGpsStatus() {
    return gpsStatus;
  }
}
