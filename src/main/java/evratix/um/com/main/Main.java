/*
 * Hosts a two-page ViewPager with two dot indicators. The first page is a MainOne grid of actions,
 * and the second is a MainTwo page whose loalWeb runs each time that page is selected. On creation
 * it takes a partial wake lock and starts the background service through ServiceUtils. If the GPS
 * provider is off, it shows a dialog whose button opens location settings. MainHelper sends grid
 * clicks to the public setMsg, setCall and setWeb methods, and each of these confirms through
 * MainDialog before launching an intent. Leaving through the back dialog releases the lock, stops
 * the service and kills the process.
 */
package evratix.um.com.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gps.GpsTransfer;

import java.util.ArrayList;
import java.util.List;

import evratix.um.com.DisplayUtils;
import evratix.um.com.FunctionUtils;
import evratix.um.com.service.ServiceUtils;
import evratix.um.com.service.UpdateTimer;
import evratix.um.ssp.fs.R;

public class Main extends Activity implements ViewPager.OnPageChangeListener {
	List<View> list; // Tab页面列表
	TextView dot_1;
	TextView dot_2;
	ViewPager pViewPager; // 页卡内容
	SharedPreferences pref;
	Main wThis = this; // 本Activity的实例对象
	PowerManager.WakeLock wakeLock = null; // 屏幕唤醒的对象
	UpdateTimer updateTimer = null; // 更新数据的定时器
	LinearLayout topLayout; // 头部
	MainOne one = null;
	MainTwo two = null;

	final public int id_set = 0; // menu参数
	final public int id_update = 1; // menu参数
	final public int id_exit = 2; // menu参数

	boolean isFirstIn = false; // 是否第一次进来

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		acquireWakeLock(); // 锁住屏幕，可以不锁

		setContentView(R.layout.main2);

		topLayout = (LinearLayout) this.findViewById(R.id.top);
		dot_1 = (TextView) this.findViewById(R.id.txtput_1);
		dot_2 = (TextView) this.findViewById(R.id.txtput_2);

		// 将要分页显示的View装入数组中
		list = new ArrayList<View>();
		// MainOne casts its context to Main, so it must be built with this activity.
		one = new MainOne(wThis);
		two = new MainTwo(wThis);
		list.add(one);
		list.add(two);

		pViewPager = (ViewPager) this.findViewById(R.id.vPager);

		// 设置Adapter
		pViewPager.setAdapter(new MyPagerAdapter(list));
		// 设置当前显示标签页为第一页
		pViewPager.setCurrentItem(0);

		// 设置页卡切换监听
		pViewPager.setOnPageChangeListener(this);

		DisplayUtils.init(this); // 获取屏幕参数

		ServiceUtils.startService(this);

		// GPS未开启时提示打开
		if (!GpsTransfer.isProviderEnabled(wThis)) {
			onCresteDialog();
		}

	}

	/**
	 * Tries the location settings screen first and falls back to the general settings screen when
	 * no activity handles it. A failure of the fallback is swallowed, and the dialog is dismissed
	 * either way.
	 */
	private View.OnClickListener listenerYes = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				wThis.startActivity(intent); // 设置成功直接进入系统GPS设置界面
			} catch (ActivityNotFoundException ex) {

				intent.setAction(Settings.ACTION_SETTINGS);
				try {
					wThis.startActivity(intent);
				} catch (Exception e) {

				}
			}
			setDismiss();
		}
	};

	private void onCresteDialog() {
		MainDialog.askYes(wThis, "检查到GPS信号尚未开启，请打开GPS", listenerYes);
	}

	/**
	 * 获取锁
	 */
	private void acquireWakeLock() {
		// The null check means repeated calls take only one lock.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			// PARTIAL_WAKE_LOCK keeps the CPU running while the screen may still turn off. The
			// lock stays held until the exit dialog releases it.
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
			wakeLock.acquire();
		}
	}

	/**
	 * 释放锁
	 */
	private void releaseWakeLock() {
		// Checking isHeld avoids releasing a lock that is not held, which throws. Nulling the
		// field lets acquireWakeLock take a fresh lock later.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onBackPressed() {
		MainDialog.show(wThis, "确定退出随手拍吗？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				releaseWakeLock();
				ServiceUtils.stopService(wThis);

				finish();

				// finish alone would leave the process and its static state alive. Killing it ends
				// everything right after the service has been stopped.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	public void setMsg() {
		MainDialog.show(wThis, "确定发送举报短信？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with an smsto URI opens a messaging app addressed to that number.
				// The user still sends the message there.
				Uri uri = Uri.parse("smsto:106575580211");
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				startActivity(intent);

				setDismiss();
			}
		});
	}

	public void setCall() {
		FunctionUtils.setCall(wThis);
	}

	public void setWeb() {
		MainDialog.show(wThis, "确定要访问深圳数字城管网站？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Uri uri = Uri.parse("http://www.12319.net.cn/");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);

				setDismiss();
			}
		});
	}

	private void setDismiss() {
		MainDialog.setDismiss();
	}

	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * 创建菜单事件
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items are added with addSubMenu, and their ids are the values that onOptionsItemSelected
		// switches on.
		menu.addSubMenu(0, id_set, 0, "设置");
		menu.addSubMenu(0, id_exit, 2, "退出");
		return true;
	}

	/**
	 * 选择菜单事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case id_set: {
			Intent intent = new Intent();
			intent.setClass(this, ClientSet.class);
			startActivity(intent);
			break;
		}
		case id_update:
			updateTimer.start();
			break;
		case id_exit:
			onBackPressed();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * 页卡切换
	 */
	@Override
	public void onPageSelected(int position) {
		// Page 0 shows the top bar and lights the first dot. Page 1 hides the bar, lights the
		// second dot and calls two.loalWeb() on every selection. Other positions change nothing.
		switch (position) {
		case 0:

			topLayout.setVisibility(View.VISIBLE);

			dot_2.setBackgroundResource(R.drawable.dot_default);
			dot_1.setBackgroundResource(R.drawable.dot_on);

			break;
		case 1:

			topLayout.setVisibility(View.GONE);

			dot_1.setBackgroundResource(R.drawable.dot_default);
			dot_2.setBackgroundResource(R.drawable.dot_on);
			two.loalWeb();
			break;
		}
	}

}
