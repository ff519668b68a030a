/*
 * Holds the client's version info and shows an upgrade prompt. clientVersion is read from the
 * package manager once, when the class is initialised, and is an empty string if the package
 * lookup fails. On confirmation, a download URL is built relative to the service URL and handed to
 * the system as a view intent.
 */
package evratix.um.com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.view.View;

import java.net.URL;

import evratix.um.com.main.MainDialog;
import evratix.um.net.srv.ServiceHandle;
import evratix.um.net.update.UpdatePacketType;
import qmap.ApplicationCore;

/**
 * 系统升级提示
 */
public class UpSysDialog {
	/** 客户端版本：程序的versionName */
	public static String clientVersion = getVersionName();
	/**
	 * Empty by default; nothing in this class changes it or packetType.
	 */
	public static String versionSubType = "";
	public static int packetType = UpdatePacketType.Application;

	private static String getVersionName() {
		Context context = ApplicationCore.getInstance();
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 询问是否升级，确定后交给系统打开服务器上该版本的下载地址
	 */
	public static void updateYesOrNo(final Context context, final String versionName) {
		MainDialog.show(context, "发现新版本" + versionName + "，是否升级？",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the URL is built, so it closes even when
						// parsing fails; that failure is only printed.
						MainDialog.setDismiss();
						try {
							// For example, a service path /Srv/Api.asmx and version 1.2 give the
							// path /Update/1.2.apk on the same host.
							String url = new URL(new URL(ServiceHandle.getUrl()),
									"../Update/" + versionName + ".apk").toString();
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
