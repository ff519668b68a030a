/*
 * Enumerates map operation kinds; none is the single declared value.
 */
package evratix.android.framework.map;

/**
 * 地图操作类型
 */
public enum MapHandleType {
  none
}
