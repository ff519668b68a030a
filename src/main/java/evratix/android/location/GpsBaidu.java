/*
 * Wraps the Baidu LocationClient as a location provider. setOption must run first, because it
 * creates and configures the client. start registers the listener, which turns each fix into a
 * GpsValue through getGpsValue, copies it into a GPSPointInfo and passes it to GPS.gpsNotity. The
 * polling methods read the client's last known fix; if the client is not started, they start it
 * and return null for that call.
 */
package evratix.android.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.text.SimpleDateFormat;
import java.util.Date;

import evratix.android.framework.utils.TextUtils;
import evratix.android.gps.GPS;
import evratix.android.gps.GPSPointInfo;
import evratix.android.gps.RegionEnum;

/**
 * 百度GPS、网络定位
 */
public class GpsBaidu extends GpsBase {
  /**
   * Parses the time string of each location in getTime; a string in any other format gives time 0.
   */
  private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /**
   * Null until setOption runs. isStarted treats null as not started, but start then dereferences
   * it, so setOption must come first.
   */
  LocationClient mLocationClient = null;

  @Override
  public void setOption(final Context context, final RegionEnum regionEnum) {
    mLocationClient = new LocationClient(context);
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    // 定位所使用的坐标系 国测局加密经纬度坐标"gcj02" ; 百度加密经纬度坐标"bd09ll"；百度加密墨卡托坐标"bd09"
    option.setCoorType("gcj02");
    option.disableCache(true);
    option.setServiceName("GpsBD");
    option.setPoiExtraInfo(false);
    option.setAddrType("all");
    // 默认为0，单次定位。大于等于1000(ms)时，设定发起定位请求的间隔时间
    option.setScanSpan(1000);
    option.setTimeOut(500);
    // GPS优先
    option.setPriority(1);
    // 设置Client的参数
    mLocationClient.setLocOption(option);

  }

  @Override
  public GpsValue getLastKnown(final boolean isFirst) {
    return null;
  }

  @Override
  public GpsValue getLastKnown() {
    if (this.isStarted()) {
      final BDLocation location = mLocationClient.getLastKnownLocation();
      if (location != null) {
        // A GPS fix is returned as it is. Any other fix is returned only if it carries an address
        // string; otherwise the result is null.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
          return this.getGpsValue(location);
        } else {
          if (!TextUtils.isEmpty(location.getAddrStr())) {
            return getGpsValue(location);
          }
        }
      }
    } else {
      // The caller gets null this time; later calls read from the started client.
      this.start();
    }
    return null;
  }

  @Override
  public GpsValue getCurrently() {
    if (this.isStarted()) {
      final BDLocation location = mLocationClient.getLastKnownLocation();
      if (location != null) {
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
          // Stricter than getLastKnown: a GPS fix is returned only with at least 3 satellites.
          if (location.getSatelliteNumber() >= 3) {
            return this.getGpsValue(location);
          }
        } else {
          if (!TextUtils.isEmpty(location.getAddrStr())) {
            return getGpsValue(location);
          }
        }
      }
    } else {
      this.start();
    }
    return null;
  }

  @Override
  public void start() {
    if (!this.isStarted()) {
      mLocationClient.registerLocationListener(bdLocationListener);
      mLocationClient.start();
    }
  }

  @Override
  public void stop() {
    if (this.isStarted()) {
      mLocationClient.unRegisterLocationListener(bdLocationListener);
      mLocationClient.stop();
    }
  }

  @Override
  public boolean isProviderEnabled() {
    return false;
  }

  boolean isStarted() {
    return mLocationClient != null && mLocationClient.isStarted();
  }

  GpsValue getGpsValue(final BDLocation location) {
    GpsValue value = null;
    if (location != null) {
      value = new GpsValue();
      final double lon = location.getLongitude();
      final double lat = location.getLatitude();
      // Applies the offset that transform computes at this point in the opposite direction.
      // Example: lon 100.000 and mgLon 100.005 give offlon 0.005 and a result of 99.995.
      if (EvilTransform.isTrans) {
        final EvilTransform.EvilValue mgcValue = EvilTransform.transform(lat, lon);
        final double offlon = mgcValue.mgLon - lon;
        final double offlat = mgcValue.mgLat - lat;
        value.setLongitude(lon - offlon);
        value.setLatitude(lat - offlat);
      } else {
        value.setLongitude(lon);
        value.setLatitude(lat);
      }
      value.setSpeed(location.getSpeed());
      // The satellite count is set only for GPS fixes; other fixes keep GpsValue's initial count.
      if (location.getLocType() == BDLocation.TypeGpsLocation) {
        value.setConnectCount(location.getSatelliteNumber());
      }
      value.setAccuracy(location.getRadius());
      // getTime gives 0 on any parse failure, so gpsDate then holds the epoch.
      value.setTime(this.getTime(location.getTime()));
      value.setGpsDate(new Date(value.getTime()));
      value.setCollectDate(new Date());
      value.setAddrStr(location.getAddrStr());
    }
    return value;
  }

  /**
   * Returns 0 when parsing fails, including on a null string, because the catch takes every
   * exception.
   */
  long getTime(final String dataStr) {
    long times = 0;
    try {
      Date date = sdf.parse(dataStr);
      times = date.getTime();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return times;
  }

  BDLocationListener bdLocationListener = new BDLocationListener() {

    @Override
    public void onReceivePoi(final BDLocation arg0) {

    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
      // When GPS has no listener, the fix is dropped before any conversion.
      if (location == null || GPS.ongpsNotityListener == null) {
        return;
      }
      final GpsValue value = getGpsValue(location);
      final GPSPointInfo returnValue = new GPSPointInfo();
      // getGpsValue does not set absX, absY, findCount, bearing or altitude, so these carry
      // GpsValue's initial values.
      returnValue.absX = value.getAbsX();
      returnValue.absY = value.getAbsY();
      returnValue.longitude = value.getLongitude();
      returnValue.latitude = value.getLatitude();
      returnValue.speed = value.getSpeed();
      returnValue.sateLinkCount = value.getConnectCount();
      returnValue.sateVisibleCount = value.getFindCount();
      returnValue.time = value.getTime();
      returnValue.bearing = value.getBearing();
      returnValue.altitude = value.getAltitude();
      GPS.gpsNotity(returnValue);
    }
  };
}
