package evratix.um.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import evratix.um.net.Environments;
import qmap.ApplicationCore;

/**
 * 客户端设置：本机号码、服务器地址和端口，保存在SharedPreferences中
 */
public class Settings {
	private static final String NAME = "settings";

	/** 本机号码 */
	public String TelNum;
	/** 服务器IP */
	public String ServerIP;
	/** 服务器端口 */
	public int ServerPort;

	/**
	 * 每次都从SharedPreferences读取，默认地址取自Environments
	 */
	public static Settings getInstance() {
		SharedPreferences sp = getPreferences();
		Settings settings = new Settings();
		settings.TelNum = sp.getString("TelNum", "");
		settings.ServerIP = sp.getString("ServerIP", Uri.parse(Environments.httpHandleUrl).getHost());
		settings.ServerPort = sp.getInt("ServerPort", 80);
		return settings;
	}

	public void save() {
		getPreferences().edit().putString("TelNum", TelNum)
				.putString("ServerIP", ServerIP).putInt("ServerPort", ServerPort)
				.commit();
	}

	private static SharedPreferences getPreferences() {
		return ApplicationCore.getInstance().getSharedPreferences(NAME,
				Context.MODE_PRIVATE);
	}
}
