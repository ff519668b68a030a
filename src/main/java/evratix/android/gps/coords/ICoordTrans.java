/*
 * Contract for turning a point with longitude in x and latitude in y into regional plane
 * coordinates.
 */
package evratix.android.gps.coords;

/**
 * 经纬度转区域平面坐标
 */
public interface ICoordTrans {
  PointDElement LonLanToXY(PointDElement point);
}
