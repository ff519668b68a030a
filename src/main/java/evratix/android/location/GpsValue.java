/*
 * Extends Android's Location with fields that location code fills in: the plane coordinates
 * written by GpsBase.lonLanToXY, two counters, a fix date, a collection date and an address
 * string. The no-argument constructor names its provider "gps". Only the plane coordinates and the
 * counters have getters here; the dates and the address can only be set.
 */
package evratix.android.location;

import android.location.Location;

import java.util.Date;

/**
 * 定位值：Location加上区域坐标、卫星数等
 */
public class GpsValue extends Location {
  private double absX;
  private double absY;
  private int connectCount;
  private int findCount;
  private Date gpsDate;
  private Date collectDate;
  private String addrStr;

  public GpsValue() {
    super("gps");
  }

  /**
   * Takes over the given Location's state; absX, absY, both counters, both dates and the address
   * start at zero or null.
   */
  public GpsValue(Location location) {
    super(location);
  }

  public double getAbsX() {
    return absX;
  }

  public void setAbsX(double absX) {
    this.absX = absX;
  }

  public double getAbsY() {
    return absY;
  }

  public void setAbsY(double absY) {
    this.absY = absY;
  }

  public int getConnectCount() {
    return connectCount;
  }

  public void setConnectCount(int connectCount) {
    this.connectCount = connectCount;
  }

  public int getFindCount() {
    return findCount;
  }

  public void setFindCount(int findCount) {
    this.findCount = findCount;
  }

  public void setGpsDate(Date gpsDate) {
    this.gpsDate = gpsDate;
  }

  public void setCollectDate(Date collectDate) {
    this.collectDate = collectDate;
  }

  public void setAddrStr(String addrStr) {
    this.addrStr = addrStr;
  }
}
