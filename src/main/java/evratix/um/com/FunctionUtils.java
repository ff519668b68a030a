package evratix.um.com;

import android.app.Activity;

/**
 * SKELETON: to be filled under issue 5.
 */
public class FunctionUtils {
	public static void caseReport(Activity activity) {
	}

	public static void setCall(Activity activity) {
	}

	public static void searchHistory(Activity activity) {
	}
}
