/*
 * Reads fixes from a LocationManager provider named "southgps", and takes satellite data from
 * status callbacks rather than from location callbacks. start registers the listener with no time
 * or distance limit. onStatusChanged records the status and, for the fix code, the fix quality and
 * satellite counts from the extras. getCurrently polls the last known location only while that fix
 * status holds and both counts are positive. It returns a value only when the fix time is newer
 * than the one last returned. As in the other providers, opening happens on openHandler after
 * setOption has received a context and a region other than None.
 */
package evratix.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Date;

import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.ICoordTrans;

@SuppressLint("HandlerLeak")
public class GpsSouthgps extends GpsBase {

	/**
	 * Static lock shared by all instances, serialising the read, compare and update of
	 * lastLocation in getCurrently.
	 */
	private static final Object obj = new Object();
	RegionEnum mRegionEnum = RegionEnum.None;
	String provider = "southgps";

	/**
	 * Keys read from the extras bundle delivered with status changes.
	 */
	public static final String GPS_SATELLITES_FIXED = "GPS_SATELLITES_FIXED";
	public static final String GPS_SATELLITES_INVIEW = "GPS_SATELLITES_INVIEW";
	public static final String GPS_FIX_QUALITY = "GPS_FIX_QUALITY";
	/**
	 * Status code treated as a valid fix by onStatusChanged and curSouthStatus.
	 */
	public static final int GPS_EVENT_GPS_FIX = 5;
	/**
	 * Static so that curSouthStatus can be static; it holds the last status seen by any instance.
	 */
	private static int curStatus;
	private int sv_num;
	private int sv_numFix;
	int currentFix;

	// 开启gps默认设值
	boolean isOpen = false;
	// 坐标转换器
	ICoordTrans coordTrans = null;
	// 传入参数
	Context mContext;
	// 系统的定位服务
	LocationManager mLocationManager;

	private Location lastLocation;

	private Location curLocation;

	// 异步 调用 gps open
	Handler openHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			setOption();// 设置参数
			start();// 启动GPS模块
		}
	};

	@Override
	public void setOption(Context context, RegionEnum region) {
		mContext = context;
		mRegionEnum = region;
		setOption();
	}

	void setOption() {
		if (mContext != null && mRegionEnum != RegionEnum.None) {
			mLocationManager = (LocationManager) mContext
					.getSystemService(Context.LOCATION_SERVICE);
		}
	}

	/**
	 * GPS打开状态
	 */
	public boolean isOpen() {
		if (!isOpen) {
			openHandler.sendEmptyMessage(0);
		}
		return isOpen;
	}

	@Override
	public boolean isProviderEnabled() {
		if (mLocationManager != null && !TextUtils.isEmpty(provider)) {
			return mLocationManager.isProviderEnabled(provider);
		} else {
			return false;
		}
	}

	@Override
	public GpsValue getLastKnown() {
		return null;
	}

	/*
	 * 状态监听，记录定位状态和卫星数
	 */
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			curStatus = status;

			// Missing keys read as 0; e.g. status 5 with 9 in view and 6 fixed sets sv_num 9 and
			// sv_numFix 6.
			if (curStatus == GPS_EVENT_GPS_FIX) {
				currentFix = extras.getInt(GPS_FIX_QUALITY, 0);
				sv_num = extras.getInt(GPS_SATELLITES_INVIEW, 0);
				sv_numFix = extras.getInt(GPS_SATELLITES_FIXED, 0);
			} else {
				// Any other status zeroes the counts, so getCurrently returns null until the next
				// fix status.
				sv_num = 0;
				sv_numFix = 0;
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {

		}
	};

	public static boolean curSouthStatus() {
		return curStatus == GPS_EVENT_GPS_FIX;
	}

	/**
	 * 当前位置，仅在位置时间更新后返回新值
	 */
	@Override
	public GpsValue getCurrently() {
		synchronized (obj) {
			GpsValue gpsValue = null;
			 try {				 
				if (curSouthStatus()) {
					if (sv_numFix > 0 && sv_num > 0) {
						curLocation = mLocationManager
								.getLastKnownLocation(provider);
						if (curLocation != null) {
							// The first fix is accepted unconditionally; later ones need a
							// strictly newer time, e.g. last 1000 and current 1000 gives null,
							// while 2000 gives a value.
							if (lastLocation == null) {
								gpsValue = getGpsValue(curLocation);
								// Keeps a copy built by getLocation, so the comparison does not
								// depend on the object the manager returned.
								lastLocation = getLocation(curLocation);
							} else {
								if (curLocation.getTime() > lastLocation
										.getTime()) {
									gpsValue = getGpsValue(curLocation);
									lastLocation = getLocation(curLocation);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any exception is printed and the method returns null.
				e.printStackTrace();
			}
			return gpsValue;
		}
	}

	private Location getLocation(Location curLocation) {
		Location location = null;
		if (curLocation != null) {
			// Copies accuracy, altitude, bearing, position, speed and time under this provider's
			// name.
			location = new Location(provider);
			location.setAccuracy(curLocation.getAccuracy());
			location.setAltitude(curLocation.getAltitude());
			location.setBearing(curLocation.getBearing());
			location.setLatitude(curLocation.getLatitude());
			location.setLongitude(curLocation.getLongitude());
			location.setSpeed(curLocation.getSpeed());
			location.setTime(curLocation.getTime());
		}
		return location;
	}

	private GpsValue getGpsValue(Location location) {
		GpsValue gpsValue = null;
		if (location != null) {
			gpsValue = new GpsValue();
			gpsValue.setAccuracy(location.getAccuracy());
			gpsValue.setAltitude(location.getAltitude());
			gpsValue.setBearing(location.getBearing());
			gpsValue.setLatitude(location.getLatitude());
			gpsValue.setLongitude(location.getLongitude());
			gpsValue.setSpeed(location.getSpeed());
			gpsValue.setTime(location.getTime());

			// 速度为0时设为1
			if (gpsValue.getSpeed() == 0) {
				gpsValue.setSpeed(1);
			}
			// 存储收集时间，卫星信息
			gpsValue.setCollectDate(new Date());
			// Counts come from the latest status callback, not from this location.
			gpsValue.setConnectCount(sv_numFix);
			gpsValue.setFindCount(sv_num);
		}
		return gpsValue;
	}

	@Override
	public void start() {
		if (isProviderEnabled()) {
			// 0秒钟或移动0米请求数据
			int time = 0;
			int distance = 0;

			mLocationManager.requestLocationUpdates(provider, time, distance,
					locationListener);
			isOpen = true;
		}
	}

	public void stop() {
		if (mLocationManager != null) {
			// lastLocation is kept, so after a restart only fixes newer than the last returned one
			// pass.
			mLocationManager.removeUpdates(locationListener);
		}
	}

	@Override
	public GpsValue getLastKnown(boolean isFirst) {
		return null;
	}

}
