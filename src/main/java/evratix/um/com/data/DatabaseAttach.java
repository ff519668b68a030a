package evratix.um.com.data;

import evratix.um.net.srv.AttachInfoCollection;

/**
 * SKELETON: to be filled under issue 7.
 */
public class DatabaseAttach {
	public static AttachInfoCollection getValue(String evtCode) {
		return new AttachInfoCollection();
	}

	public static void delete(String evtCode) {
	}
}
