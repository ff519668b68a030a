/*
 * Walks the report screen end to end. The contact phone is prefilled from Settings, the check
 * button opens the map, and an empty description is refused. A filled description is sent to the
 * local server, which assigns the case number shown in the success dialog. The new case then
 * appears in the history list.
 */
package evratix.um.com.casereport.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import evratix.testhost.LocalServer;
import evratix.um.com.casereport.history.QuestionSearch;
import evratix.um.ssp.fs.R;
import qmap.map.MapActivity;

@RunWith(RobolectricTestRunner.class)
public class CasereportTest {

	/**
	 * Text of the most recent alert dialog, so each check reads only the newest prompt.
	 */
	private static String message() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void reportGetsNumberAndIsListed() throws Exception {
		LocalServer srv = new LocalServer("1.0");
		Casereport a = Robolectric.buildActivity(Casereport.class).setup().get();
		try {
			LocalServer.assertShownBelowTitleBar(a, a.findViewById(R.id.evtDesc));
			assertEquals(LocalServer.PHONE, ((EditText) a.findViewById(R.id.edt_linkPhone)).getText().toString());
			a.findViewById(R.id.btn_check).performClick();
			assertEquals(MapActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			a.findViewById(R.id.btn_report).performClick();
			assertEquals("请填写问题描述", message());

			((EditText) a.findViewById(R.id.evtDesc)).setText("路灯不亮");
			a.findViewById(R.id.btn_report).performClick();
			LocalServer.waitFor(() -> message().startsWith("上报成功"));
			// The data file started empty, so its first line is the case this report created, and
			// its second tab-separated field is the assigned number.
			String code = Files.readAllLines(srv.data.toPath()).get(0).split("\t")[1];
			assertEquals("上报成功，受理号：" + code, message());

			QuestionSearch q = Robolectric.buildActivity(QuestionSearch.class).setup().get();
			ListView list = (ListView) q.findViewById(R.id.historycase_listview);
			assertEquals(1, list.getAdapter().getCount());
			TextView txt = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_accept_code);
			assertEquals(code, txt.getText().toString());
		} finally {
			// The activity is finished and the server stopped even on failure.
			a.finish();
			srv.server.stop();
		}
	}
}
