/*
 * Static environment values: the user and passport IDs are random per process, plus the handler
 * endpoint.
 */
package evratix.um.net;

import java.util.UUID;

/**
 * 环境信息类
 * 
 */
public class Environments {
	public static UUID userId = UUID.randomUUID();
	public static UUID passportId = UUID.randomUUID();
	

	public static String httpHandleUrl = "http://203.0.113.10/UM.PDAService/Handlers/upload.ashx?";
}
