package evratix.um.com.main;

import android.app.Dialog;
import android.content.Context;

/**
 * SKELETON: to be filled under issue 5.
 */
public class MainProessDialog {
	public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, boolean cancelOnTouchOutside) {
		return new Dialog(context);
	}

	public static void dissMiss() {
	}
}
