package evratix.um.com.service;

import android.content.Context;

/**
 * SKELETON: to be filled under issue 5.
 */
public class ServiceUtils {
	public static void startService(Context context) {
	}

	public static void stopService(Context context) {
	}
}
