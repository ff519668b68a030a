/*
 * Creates a configured loading dialog and keeps the latest one created in a static field, so
 * dissMiss can close it later. createLoadingDialog does not show the dialog; the caller does, and
 * dissMiss does nothing when no dialog is held.
 */
package evratix.um.com.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import evratix.android.framework.utils.DialogUtils;

/**
 * 加载中对话框。最近创建的一个保存在静态变量中，由dissMiss关闭
 */
public class MainProessDialog {
	private static Dialog loadingDialog = null;

	public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, boolean cancelOnTouchOutside) {
		ProgressDialog dialog = DialogUtils.getDialogLoading(context);
		dialog.setMessage(msg);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		loadingDialog = dialog;
		return dialog;
	}

	public static void dissMiss() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
