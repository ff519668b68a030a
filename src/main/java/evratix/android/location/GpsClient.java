/*
 * Facade over one selectable location device, shared through the static value field. setOption
 * stops any previous device, builds a new one from the type code and configures it. getLastKnown
 * and getCurrently read from that device under a static lock and add projected XY through
 * lonLanToXY. The coordinate transform is cleared on each setOption and rebuilt for the stored
 * region on the next conversion.
 */
package evratix.android.location;

import android.content.Context;

import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.ICoordTrans;
import evratix.android.gps.coords.PointDElement;

public class GpsClient extends GpsBase {

  /**
   * Type codes for setOption; 2 selects GpsSouthgps and any other unknown code falls back to
   * GpsOnly.
   */
  public static final int GpsOnly = 0x0000;
  public static final int GpsAndNetWork = 0x0001;

  private static final Object lockValue = new Object();

  public static GpsClient value = new GpsClient();

  RegionEnum mRegionEnum = RegionEnum.None;
  ICoordTrans coordTrans = null;
  IGpsDefine gpsDevice = null;

  @Override
  public void setOption(final Context context, final RegionEnum regionEnum) {
    setOption(context, regionEnum, GpsOnly);
  }

  public void setOption(final Context context, final RegionEnum regionEnum, final int gpstype) {

    mRegionEnum = regionEnum;
    // Cleared so the next lonLanToXY builds a transform for the new region.
    coordTrans = null;
    // The old device is stopped before it is replaced, so it stops reporting.
    if (gpsDevice != null) {
      gpsDevice.stop();
    }

    switch (gpstype) {
    case GpsOnly:
      gpsDevice = new GpsOnly();
      break;
    case GpsAndNetWork:
      gpsDevice = new GpsBaidu();
      break;
    case 2:// Southgps
      gpsDevice = new GpsSouthgps();
      break;
    default:
      gpsDevice = new GpsOnly();
      break;
    }
    if (gpsDevice != null) {
      gpsDevice.setOption(context, regionEnum);
    }

  }

  @Override
  public GpsValue getLastKnown() {
    // The lock is static, so reads are serialized across all GpsClient instances.
    synchronized (lockValue) {
      GpsValue value = null;
      if (gpsDevice != null) {
        value = gpsDevice.getLastKnown();
        if (value != null) {
          lonLanToXY(value);
        }
      }
      return value;
    }
  }

  @Override
  public GpsValue getLastKnown(boolean isFirst) {
    // Not passed through to the device; this always returns null.
    return null;
  }

  @Override
  public GpsValue getCurrently() {
    synchronized (lockValue) {
      GpsValue value = null;
      if (gpsDevice != null) {
        value = gpsDevice.getCurrently();
        if (value != null) {
          lonLanToXY(value);
        }
      }
      return value;
    }
  }

  @Override
  public void start() {
    if (gpsDevice != null) {
      gpsDevice.start();
    }
  }

  @Override
  public void stop() {
    if (gpsDevice != null) {
      gpsDevice.stop();
    }
  }

  // 经纬度转换XY
  public void lonLanToXY(final GpsValue value) {

    // The transform is created lazily from the region of the first conversion after setOption and
    // then kept.
    if (coordTrans == null) {
      coordTrans = getCoordTrans(mRegionEnum);
    }

    // When no transform exists for the region, the value keeps only longitude and latitude, with
    // no XY.
    if (value == null || coordTrans == null) {
      return;
    }
    PointDElement pointLongLat = new PointDElement(value.getLongitude(), value.getLatitude());
    PointDElement ptAreaCoor = coordTrans.LonLanToXY(pointLongLat);
    value.setAbsX(ptAreaCoor.x);
    value.setAbsY(ptAreaCoor.y);
  }

  @Override
  public boolean isProviderEnabled() {
    // With no device configured, this reports false.
    return gpsDevice != null ? gpsDevice.isProviderEnabled() : false;
  }

}
