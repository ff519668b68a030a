/*
 * Builds alert dialogs with a confirm button and an optional cancel button. The latest one shown
 * is kept in a static field, so setDismiss can close it from anywhere, for example inside a yes
 * listener.
 */
package evratix.um.com.main;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 提示对话框。当前显示的对话框保存在静态变量中，由setDismiss关闭
 */
public class MainDialog {
	private static AlertDialog dialog = null;

	/**
	 * 只有一个“确定”按钮，点击时执行yes（由yes负责调用setDismiss）
	 */
	public static void askYes(Context context, String msg, View.OnClickListener yes) {
		showDialog(context, msg, yes, false);
	}

	/**
	 * 信息或错误提示，“确定”关闭
	 */
	public static void askYes(Context context, String msg) {
		showDialog(context, msg, null, false);
	}

	/**
	 * 确认对话框：“确定”执行yes，“取消”关闭
	 */
	public static void show(Context context, String msg, View.OnClickListener yes) {
		showDialog(context, msg, yes, true);
	}

	/**
	 * 关于
	 */
	public static void show(Context context) {
		showDialog(context, "全民城管随手拍\n市民随手拍下城市管理问题并上报，可查询案件办理情况。", null, false);
	}

	public static void setDismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	private static void showDialog(Context context, String msg, View.OnClickListener yes, boolean hasNo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null);
		if (hasNo) {
			builder.setNegativeButton("取消", null);
		}
		// The listener is attached only after show() because the dialog's buttons exist only once
		// it is shown; replacing the button's own handler means the dialog no longer closes by
		// itself on confirm.
		dialog = builder.show();
		if (yes != null) {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(yes);
		}
	}
}
