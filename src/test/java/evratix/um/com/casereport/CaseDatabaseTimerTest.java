/*
 * Checks that one CaseDatabaseTimer run marks a stored case accepted only when the server holds a
 * flow record for it; B1 has one and B2 does not.
 */
package evratix.um.com.casereport;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evratix.testhost.LocalServer;
import evratix.um.com.data.CaseAccept;
import evratix.um.com.data.CaseType;
import evratix.um.com.data.DatabaseEvtRes;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.EvtResList;

@RunWith(RobolectricTestRunner.class)
public class CaseDatabaseTimerTest {

	@Test
	public void caseWithFlowBecomesAccepted() throws Exception {
		LocalServer srv = new LocalServer("1.0", "case\tB1", "case\tB2", "flow\tB1\t街道受理");
		try {
			// Both cases are stored locally as reportSuccess; get(0) and get(1) below expect them
			// back in insertion order.
			for (String code : new String[] { "B1", "B2" }) {
				EvtRes res = new EvtRes();
				res.evtCode = code;
				res.evtPara = new EvtPara();
				DatabaseEvtRes.insert(res, CaseType.reportSuccess);
			}
			new CaseDatabaseTimer().run(null);
			EvtResList list = DatabaseEvtRes.getValue(CaseType.reportSuccess);
			assertEquals(CaseAccept.accepted, list.get(0).caseAccept);
			assertEquals(CaseAccept.unaccepted, list.get(1).caseAccept);
		} finally {
			// Stopped in finally so the port is released even when an assertion fails.
			srv.server.stop();
		}
	}
}
