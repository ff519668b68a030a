package evratix.um.com.data;

import evratix.um.net.srv.EvtResList;

/**
 * SKELETON: to be filled under issue 7.
 */
public class DatabaseEvtRes {
	public static EvtResList getValue(CaseType caseType) {
		return new EvtResList();
	}

	public static void update(String evtCode, CaseAccept caseAccept) {
	}

	public static void update(String evtCode, CaseAccept caseAccept, String text) {
	}

	public static void delete(String evtCode) {
	}
}
