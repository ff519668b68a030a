/*
 * Starts and stops MainService with an explicit intent naming that class, from any Context
 * supplied.
 */
package evratix.um.com.service;

import android.content.Context;
import android.content.Intent;

/**
 * 启动、停止后台服务
 */
public class ServiceUtils {
	public static void startService(Context context) {
		context.startService(new Intent(context, MainService.class));
	}

	public static void stopService(Context context) {
		context.stopService(new Intent(context, MainService.class));
	}
}
