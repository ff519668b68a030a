/*
 * Static entry points used by the main screen. Two of them start an activity directly from the
 * given Activity. The hotline call first shows a confirmation dialog and places the call only from
 * that dialog's confirm button.
 */
package evratix.um.com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import evratix.um.com.casereport.history.QuestionSearch;
import evratix.um.com.casereport.report.Casereport;
import evratix.um.com.main.MainDialog;

/**
 * 主界面各功能入口
 */
public class FunctionUtils {
	/**
	 * 案件上报
	 */
	public static void caseReport(Activity activity) {
		Intent intent = new Intent(activity, Casereport.class);
		activity.startActivity(intent);
	}

	/**
	 * 拨打热线电话，先确认
	 */
	public static void setCall(final Activity activity) {
		MainDialog.show(activity, "确定拨打 12319 热线电话？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// ACTION_CALL places the call directly rather than opening the dialer, and needs
				// the CALL_PHONE permission.
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:12319"));
				activity.startActivity(intent);

				// If startActivity throws, this line is skipped and the confirmation dialog stays
				// open.
				MainDialog.setDismiss();
			}
		});
	}

	/**
	 * 投诉查询
	 */
	public static void searchHistory(Activity activity) {
		Intent intent = new Intent(activity, QuestionSearch.class);
		activity.startActivity(intent);
	}
}
