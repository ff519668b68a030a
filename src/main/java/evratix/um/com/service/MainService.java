/*
 * Background service that starts GPS sending and a case-database timer when created and stops them
 * when destroyed. It cannot be bound; ServiceUtils starts and stops it.
 */
package evratix.um.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import evratix.framework.commonModel.GlobalTimer;
import evratix.um.com.casereport.CaseDatabaseTimer;
import gps.GpsTransfer;

/**
 * 后台服务：启动GPS和案件状态查询定时器，停止时一并停止
 */
public class MainService extends Service {

	/**
	 * Set on the main thread and read on each timer tick, hence volatile; once it is false, the
	 * next tick cancels its task.
	 */
	private volatile boolean running = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		GpsTransfer.start(this);
		new CaseDatabaseTimer() {
			@Override
			public void run(GlobalTimer.ThreadTask task) {
				// 服务已停止：取消定时任务
				if (!running) {
					task.cancel();
					return;
				}
				super.run(task);
			}
		}.start();
	}

	@Override
	public void onDestroy() {
		running = false;
		GpsTransfer.stop();
		super.onDestroy();
	}
}
