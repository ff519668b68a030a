/*
 * Forward Gauss-Krüger projection of one point: longitude and latitude in degrees go in, and plane
 * coordinates in the ellipsoid's length unit (metres) come out. Each call derives the eccentricity
 * terms again from the two class constants. It then sums the standard series: the meridian arc is
 * the base of the northing, and powers of the scaled longitude offset give both axes.
 */
package evratix.android.gps.coords;

/**
 * 高斯-克吕格投影（CGCS2000椭球）：x为东坐标（加假东500km），y为北坐标
 */
public class GaussKrugerTrans implements ICoordTrans {
  static final double a = 6378137.0;
  static final double f = 1 / 298.257222101;

  double centralMeridian;
  double falseEasting;

  public GaussKrugerTrans(double centralMeridian, double falseEasting) {
    this.centralMeridian = centralMeridian;
    this.falseEasting = falseEasting;
  }

  @Override
  public PointDElement LonLanToXY(PointDElement point) {
    double e2 = f * (2 - f);
    double e4 = e2 * e2;
    double e6 = e4 * e2;
    double ep2 = e2 / (1 - e2);
    double b = Math.toRadians(point.y);
    double sinB = Math.sin(b);
    double cosB = Math.cos(b);
    // n is the prime-vertical radius of curvature at latitude b; t is tan²b and c is e'²·cos²b,
    // both reused in the series below.
    double n = a / Math.sqrt(1 - e2 * sinB * sinB);
    double t = Math.tan(b) * Math.tan(b);
    double c = ep2 * cosB * cosB;
    // The longitude offset from the central meridian is converted to radians and already
    // multiplied by cos b, which is the form the series expects.
    double l = Math.toRadians(point.x - centralMeridian) * cosB;
    // 子午线弧长
    double m = a * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * b
        - (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * b)
        + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * b)
        - (35 * e6 / 3072) * Math.sin(6 * b));
    // On the central meridian l is 0, so x is exactly falseEasting and y is the meridian arc m;
    // with GpsBase's FoShan settings, longitude 114 gives x = 500000.
    double x = falseEasting + n * (l + (1 - t + c) * Math.pow(l, 3) / 6
        + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(l, 5) / 120);
    double y = m + n * Math.tan(b) * (l * l / 2 + (5 - t + 9 * c + 4 * c * c) * Math.pow(l, 4) / 24
        + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(l, 6) / 720);
    return new PointDElement(x, y);
  }
}
