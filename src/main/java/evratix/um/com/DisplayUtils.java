/*
 * Caches the display's pixel width and height in static fields; both stay 0 until init is called
 * with a context.
 */
package evratix.um.com;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕参数
 */
public class DisplayUtils {
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	/**
	 * 获取屏幕参数（宽、高，像素）
	 */
	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
