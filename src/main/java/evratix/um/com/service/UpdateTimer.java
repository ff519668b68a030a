/*
 * Asks the server for a newer client version on a timer, first after 3 seconds and then every 10
 * minutes. run builds the request from UpSysDialog's static version fields and stores the server
 * version when the reply lists data. It then posts a message to this Handler, and handleMessage
 * calls UpSysDialog.updateYesOrNo on the handler's thread.
 */
package evratix.um.com.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.UUID;

import evratix.framework.commonModel.GlobalTimer;
import evratix.framework.commonModel.StaticHelper;
import evratix.um.com.UpSysDialog;
import evratix.um.net.update.GetUpdatePara;
import evratix.um.net.update.GetUpdateRes;
import evratix.um.net.update.UpdateHandle;

/**
 * 定时获得服务器上的更新信息
 *
 */
public class UpdateTimer extends Handler implements GlobalTimer.ThreadTaskRunnable{
	long delay = 3000;
	long period = 1000 * 60 * 10;
	String versionName="";
	Context mContext;
	public UpdateTimer(Context context)
	{
		this.mContext=context;
	}
	public void start()
	{
		StaticHelper.setTimerSchedule(this, delay, period);
	}

	@Override
	public void run(GlobalTimer.ThreadTask task) {
		
		// Set only when the reply succeeded with a non-empty datas list. It gates the message in
		// finally, which also runs after the early return.
		boolean flag = false;
		try {
			GetUpdatePara para = new GetUpdatePara();
			para.clientVersion = UpSysDialog.clientVersion;
			para.versionSubType = UpSysDialog.versionSubType;
			para.packetType = UpSysDialog.packetType;
			// Both IDs are fresh random UUIDs on every check.
			para.passportId = UUID.randomUUID();
			para.userId = UUID.randomUUID();


			GetUpdateRes updateRes = UpdateHandle.GetServerVersion(para);
			if (updateRes != null && updateRes.isSuccess && updateRes.datas != null) {
				if (updateRes.datas.size() > 0) {
					versionName = updateRes.serverVersion;
					flag = true;
				}
			}

			if (!flag) {
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (flag) {
				sendEmptyMessage(0);
			}
		}
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// versionName is read here after being written by run, and stays as last written.
		UpSysDialog.updateYesOrNo(mContext, versionName);

	}

}
