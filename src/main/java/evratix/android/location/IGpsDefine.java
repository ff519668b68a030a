/*
 * Lifecycle and query contract for a location source: it is configured per region, started and
 * stopped, and asked for its latest fix and provider state.
 */
package evratix.android.location;

import android.content.Context;

import evratix.android.gps.RegionEnum;

/**
 * GPS设备接口
 */
public interface IGpsDefine {
  void setOption(Context context, RegionEnum regionEnum);

  GpsValue getLastKnown();

  GpsValue getLastKnown(boolean isFirst);

  GpsValue getCurrently();

  void start();

  void stop();

  boolean isProviderEnabled();
}
