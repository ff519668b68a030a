/*
 * Holds a point as area coordinates (absX, absY) and geographic coordinates (geoX, geoY).
 */
package evratix.um.net.bus;

/**
 * 定位点：区域坐标与经纬度
 */
public class GPSPoint {
    public double absX;
    public double absY;
    public double geoX;
    public double geoY;
}
