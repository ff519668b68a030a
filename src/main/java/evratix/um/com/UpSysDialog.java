package evratix.um.com;

import android.content.Context;

import evratix.um.net.update.UpdatePacketType;

/**
 * SKELETON: to be filled under issue 4.
 */
public class UpSysDialog {
	public static String clientVersion = "";
	public static String versionSubType = "";
	public static int packetType = UpdatePacketType.Application;

	public static void updateYesOrNo(Context context, String versionName) {
	}
}
