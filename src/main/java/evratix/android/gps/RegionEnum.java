/*
 * Regions that select a coordinate transform; in GpsBase only FoShan maps to one.
 */
package evratix.android.gps;

/**
 * 坐标转换所属区域
 */
public enum RegionEnum {
  None, FoShan
}
