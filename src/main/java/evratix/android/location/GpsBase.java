/*
 * Gives GPS device implementations a shared step that fills a GpsValue's plane coordinates from
 * its longitude and latitude, using a transform chosen by region. For a region with no transform,
 * or for a null value, lonLanToXY returns and leaves the value untouched.
 */
package evratix.android.location;

import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.GaussKrugerTrans;
import evratix.android.gps.coords.ICoordTrans;
import evratix.android.gps.coords.PointDElement;

/**
 * GPS设备基类：区域坐标转换
 */
public abstract class GpsBase implements IGpsDefine {

  // 佛山：3度带，中央经线114°，东偏500km
  public ICoordTrans getCoordTrans(RegionEnum regionEnum) {
    if (regionEnum == RegionEnum.FoShan) {
      return new GaussKrugerTrans(114, 500000);
    }
    return null;
  }

  // 经纬度转换XY
  public void lonLanToXY(GpsValue value, RegionEnum regionEnum) {
    ICoordTrans coordTrans = getCoordTrans(regionEnum);
    if (value == null || coordTrans == null) {
      return;
    }
    // Longitude goes in x and latitude in y, the order in which GaussKrugerTrans reads them.
    PointDElement pt = coordTrans.LonLanToXY(new PointDElement(value.getLongitude(), value.getLatitude()));
    value.setAbsX(pt.x);
    value.setAbsY(pt.y);
  }
}
