/*
 * Serializable holder for one position fix. GpsBaidu's listener fills it and hands it to
 * GPS.gpsNotity, carrying coordinates, speed, bearing, altitude, satellite counts and time.
 */
package evratix.android.gps;

import java.io.Serializable;

// GPS点信息
public class GPSPointInfo implements Serializable {

  public double absX;
  public double absY;

  public double longitude_bd;
  public double longitude_qq;
  public double latitude_bd;
  public double latitude_qq;

  /**
   * Milliseconds, as copied from GpsValue.getTime.
   */
  public long time = 0;
  public long curTime; // 当前时间
  public double latitude = 0.0; // 纬度
  public double longitude = 0.0; // 经度
  public double altitude = 0.0; // 海拔

  public float speed = 0.0f; // 速度
  public float bearing = 0.0f; // 航向

  public float accuracy = 0.0f;
  public int sateLinkCount = 0;
  public int sateVisibleCount = 0;
}
