/*
 * Builds a progress dialog with a fixed loading message that the back key cannot dismiss; the
 * caller must show it and later dismiss it.
 */
package evratix.android.framework.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {
  /**
   * 加载中对话框
   */
  public static ProgressDialog getDialogLoading(Context context) {
    ProgressDialog dialog = new ProgressDialog(context);
    dialog.setMessage("正在加载中...");
    dialog.setCancelable(false);
    return dialog;
  }
}
