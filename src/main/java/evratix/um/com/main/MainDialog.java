package evratix.um.com.main;

import android.content.Context;
import android.view.View;

/**
 * SKELETON: to be filled under issue 5.
 */
public class MainDialog {
	public static void askYes(Context context, String msg, View.OnClickListener yes) {
	}

	public static void askYes(Context context, String msg) {
	}

	public static void show(Context context, String msg, View.OnClickListener yes) {
	}

	public static void show(Context context) {
	}

	public static void setDismiss() {
	}
}
