package evratix.um.com;

import android.content.Context;

/**
 * SKELETON: to be filled under issue 5.
 */
public class DisplayUtils {
	public static void init(Context context) {
	}
}
