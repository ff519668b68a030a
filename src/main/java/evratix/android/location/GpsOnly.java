/*
 * Wraps the device's built-in GPS provider and hands its fixes to the rest of the program.
 * setOption stores the context and region, and gets the LocationManager only when the region is
 * not None. isOpen posts to openHandler, which reruns setOption and then start, so opening happens
 * later on the handler's thread. start registers time-driven location updates, and each fix is
 * converted for the region and pushed to GPS.gpsNotity. getCurrently polls satellite counts and
 * returns the last known location only while at least three satellites are used in the fix.
 */
package evratix.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Date;
import java.util.Iterator;

import evratix.android.gps.GPS;
import evratix.android.gps.GPSPointInfo;
import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.ICoordTrans;

/**
 * GPS自带GPS设备
 * 
 */
@SuppressLint("HandlerLeak")
public class GpsOnly extends GpsBase {
	/**
	 * With None, setOption never fetches locationManager, so setOption(context, region) needs a
	 * real region before anything can open.
	 */
	RegionEnum mRegionEnum = RegionEnum.None;
	String provider = LocationManager.GPS_PROVIDER;

	// 开启gps默认设值
	boolean isOpen = false;
	// 坐标转换器
	ICoordTrans coordTrans = null;
	// gps状态码
	int locationStatus = 0;
	// 搜到的卫星数
	int findCount = 0;
	// 连接的卫星数
	int connectCount = 0;
	// 传入参数
	Context mContext;
	// 系统的定位服务
	LocationManager locationManager;

	// 异步 调用 gps open
	Handler openHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// setOption runs first so start sees a locationManager even when the context was
			// stored before the region was set.
			setOption();// 设置参数
			start();// 启动GPS模块
		}
	};

	public void setOption(Context context, RegionEnum region) {
		mContext = context;
		mRegionEnum = region;
		setOption();
	}

	void setOption() {
		if (mContext != null && mRegionEnum != RegionEnum.None) {
			locationManager = (LocationManager) mContext
					.getSystemService(Context.LOCATION_SERVICE);
		}
	}

	/**
	 * GPS打开状态
	 */
	public boolean isOpen() {
		// Returns the flag as it is now, because opening runs later on the handler; a disabled
		// provider leaves it false and posts again on every call.
		if (!isOpen) {
			openHandler.sendEmptyMessage(0);
		}
		return isOpen;
	}

	/**
	 * Resets both counters so they reflect only this snapshot; findCount counts visible satellites
	 * and connectCount those used in the fix, e.g. 7 visible with 4 used gives true.
	 */
	public boolean getGpsStatus() {
		findCount = 0;
		connectCount = 0;

		GpsStatus gpsStatus = locationManager.getGpsStatus(null);

		// 获取最大卫星数
		int maxSatellites = gpsStatus.getMaxSatellites();

		// 创建一个迭代器保存所有卫星
		Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();

		int count = 0;

		while (iters.hasNext() && count <= maxSatellites) {

			GpsSatellite s = iters.next();

			findCount++;

			if (s.usedInFix()) {
				connectCount++;
			}
		}

		if (connectCount >= 3) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isProviderEnabled() {
		if (locationManager != null && !TextUtils.isEmpty(provider)) {
			return locationManager.isProviderEnabled(provider);
		} else {
			return false;
		}
	}

	/**
	 * Rejects a fix that reports zero speed yet lies more than 5 m from the reference inside the
	 * time window; e.g. 8 m away 10 s later at speed 0 fails and the reference is kept.
	 */
	GpsJudgeRes judgeGps(Location newgps) {
		GpsJudgeRes res = new GpsJudgeRes();
		if (lastGpsValue != null) {
			double distance = newgps.distanceTo(lastGpsValue);
			long seconds = (newgps.getTime() - lastGpsValue.getTime()) / 1000;
			res.setDistance(distance);
			res.setSeconds(seconds);

			if (newgps.getSpeed() == 0 && seconds < 3000 && distance > 5) {
				res.isSuccess = false;
			}
		}
		if (res.isSuccess) {
			// Only accepted fixes replace the reference, so a rejected jump is measured against
			// the last good point next time.
			lastGpsValue = new GpsValue(newgps);
		}

		return res;
	}

	/**
	 * Returns null while not open, including the first call, which only triggers opening; the
	 * collect date is the time of this call, not the fix time.
	 */
	public GpsValue getLastKnown() {
		GpsValue value = null;
		if (isOpen()) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				value = new GpsValue(location);
				value.setCollectDate(new Date());
			}
		}
		return value;
	}

	/*
	 * 位置变化监听
	 */
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (location != null) {
				// Fixes are dropped without conversion when no notify listener is set.
				if (GPS.ongpsNotityListener != null) {

					// 获得GpsValue
					GpsValue gpsValue = new GpsValue(location);

					// 坐标转换
					lonLanToXY(gpsValue, mRegionEnum);

					// 传给info
					GPSPointInfo info = new GPSPointInfo();
					info.absX = gpsValue.getAbsX();
					info.absY = gpsValue.getAbsY();
					info.longitude = gpsValue.getLongitude();
					info.latitude = gpsValue.getLatitude();
					info.speed = gpsValue.getSpeed();
					info.sateLinkCount = gpsValue.getConnectCount();
					info.sateVisibleCount = gpsValue.getFindCount();
					info.time = gpsValue.getTime();
					info.bearing = gpsValue.getBearing();
					info.altitude = gpsValue.getAltitude();

					// 调用接口
					GPS.gpsNotity(info);
				}
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {

		}
	};

	/**
	 * GPS状态改变监听
	 */
	GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
		@Override
		public void onGpsStatusChanged(int event) {

		}
	};

	/**
	 * Reference point for judgeGps; stop clears it so a new session does not compare against an
	 * old fix.
	 */
	private GpsValue lastGpsValue=null;

	/**
	 * 当前位置
	 */
	public GpsValue getCurrently() {
		GpsValue value = null;

		if (isOpen()) {

			// getGpsStatus refreshes connectCount and findCount, which are then copied into the
			// returned value.
			if (getGpsStatus()) {// gps连接且连接到3颗以上卫星
				Location location = locationManager
						.getLastKnownLocation(provider);
				if (location != null) {
					value = new GpsValue(location);
				}

				if (value != null) {
					value.setCollectDate(new Date());
					value.setConnectCount(connectCount);
					value.setFindCount(findCount);
				}
			}
		}
		return value;
	}

	public void start() {
		if (isProviderEnabled()) {
			// 1秒钟请求数据
			int time = 1000;
			// Zero distance means updates arrive on the one-second interval even when the device
			// is stationary.
			int distance = 0;
			locationManager.requestLocationUpdates(provider, time, distance,
					locationListener);
			locationManager.addGpsStatusListener(gpsStatusListener);
			// Set only after both registrations, so a disabled provider leaves the object closed.
			isOpen = true;
		}
	}

	public void stop() {
		if (locationManager != null) {
			lastGpsValue=null;
			locationManager.removeGpsStatusListener(gpsStatusListener);
			locationManager.removeUpdates(locationListener);
		}
	}

	@Override
	public GpsValue getLastKnown(boolean isFirst) {
		return null;
	}

}
