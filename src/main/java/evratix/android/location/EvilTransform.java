/*
 * Converts a WGS-84 latitude/longitude pair into the offset GCJ-02 system. transform copies its
 * inputs unchanged when they fall outside a fixed longitude/latitude box. Inside the box it gets
 * raw offsets from two polynomial-plus-sine helpers centred on 105°E, 35°N. It then divides those
 * offsets by the ellipsoid's meridian and parallel radii to turn them into degrees, and adds them
 * to the input. Each call returns a new EvilValue.
 */
package evratix.android.location;

/**
 * WGS-84 转 GCJ-02（国测局）坐标的公开偏移公式
 */
public class EvilTransform {
  // 定位SDK按gcj02取坐标，GpsBaidu据此去掉偏移
  public static boolean isTrans = true;

  /**
   * Semi-major axis and first eccentricity squared of the ellipsoid that the offset formula scales
   * by.
   */
  static final double a = 6378245.0;
  static final double ee = 0.00669342162296594323;

  public static class EvilValue {
    public double mgLat;
    public double mgLon;
  }

  public static EvilValue transform(double wgLat, double wgLon) {
    EvilValue value = new EvilValue();
    // 国外不偏移
    if (wgLon < 72.004 || wgLon > 137.8347 || wgLat < 0.8293 || wgLat > 55.8271) {
      // Outside the box the output equals the input exactly, so such points pass through with no
      // change.
      value.mgLat = wgLat;
      value.mgLon = wgLon;
      return value;
    }
    // The helpers take offsets from 105°E, 35°N; for example, wgLon 113 and wgLat 23 give x = 8
    // and y = -12.
    double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
    double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
    double radLat = wgLat / 180.0 * Math.PI;
    double magic = Math.sin(radLat);
    // magic is 1 - e²·sin²φ, the term that appears in both radii of curvature below.
    magic = 1 - ee * magic * magic;
    double sqrtMagic = Math.sqrt(magic);
    // The latitude offset is divided by the meridian radius of curvature a(1-e²)/magic^1.5 times
    // π/180, which turns it into degrees of latitude.
    dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
    // Same scaling for longitude, using the parallel radius a/√magic·cos φ, so the offset in
    // degrees grows as the latitude rises.
    dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
    value.mgLat = wgLat + dLat;
    value.mgLon = wgLon + dLon;
    return value;
  }

  /**
   * Raw latitude offset for the longitude offset x and latitude offset y; the absolute value keeps
   * the square root defined for points west of 105°E.
   */
  static double transformLat(double x, double y) {
    double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
    ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
    ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
    return ret;
  }

  /**
   * Raw longitude offset from the same inputs, with its own coefficients; its sine terms depend
   * only on x.
   */
  static double transformLon(double x, double y) {
    double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
    ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
    ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
    return ret;
  }
}
