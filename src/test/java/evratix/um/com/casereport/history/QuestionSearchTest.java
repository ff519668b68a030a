/*
 * Exercises the local case history screen against a local server. Five cases are stored on the
 * device, four of them also exist on the server with a state and summary, and one has an
 * attachment file. Tapping a row fetches its state in the background and shows it in the row, and
 * tapping an unknown case shows an error dialog. Deleting a case removes its row, its database
 * records and its attachment file.
 */
package evratix.um.com.casereport.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import evratix.testhost.LocalServer;
import evratix.um.com.data.CaseAccept;
import evratix.um.com.data.CaseType;
import evratix.um.com.data.Database;
import evratix.um.com.data.DatabaseAttach;
import evratix.um.com.data.DatabaseEvtRes;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class QuestionSearchTest {
	private ListView list;

	/**
	 * Builds a fresh row for the position with no view to reuse, so it shows what the adapter
	 * holds for that item now.
	 */
	private String text(int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void tapShowsStateDeleteRemovesCase() throws Exception {
		String[] states = { "未受理", "不受理", "在办", "已办结" };
		LocalServer srv = new LocalServer("1.0");
		for (int i = 0; i < 5; i++) {
			if (i < 4) {
				// Only A0 to A3 go to the server, each with six empty fields between its code and
				// its state; A4 stays local only, for the not-found case.
				srv.add("case\tA" + i + "\t\t\t\t\t\t" + states[i] + "\t摘要" + i);
			}
			EvtRes res = new EvtRes();
			res.evtCode = "A" + i;
			res.caseAccept = CaseAccept.accepted;
			res.evtPara = new EvtPara();
			DatabaseEvtRes.insert(res, CaseType.reportSuccess);
		}
		File file = File.createTempFile("attach", ".jpg");
		ContentValues values = new ContentValues();
		values.put("evtCode", "A0");
		values.put("path", file.getPath());
		Database.insert("attach", values);

		QuestionSearch q = Robolectric.buildActivity(QuestionSearch.class).setup().get();
		list = (ListView) q.findViewById(R.id.historycase_listview);
		assertEquals(5, list.getAdapter().getCount());
		LocalServer.assertShownBelowTitleBar(q, list);
		try {
			for (int i = 0; i < 4; i++) {
				final int p = i;
				// Each tap waits until the row's state text matches, since the lookup answers on a
				// background thread.
				list.performItemClick(null, p, p);
				LocalServer.waitFor(() -> text(p, R.id.txt_state).equals(states[p]));
			}
			assertEquals("摘要2", text(2, R.id.txt_event_code));
			assertEquals("摘要3", text(3, R.id.txt_event_code));
			// 已办结的行回收给未受理的案件时不带旧的结果
			View row = list.getAdapter().getView(3, null, list);
			// The row built for the finished case A3 is passed as the view to reuse for A0, so
			// A0's summary text must come back empty.
			row = list.getAdapter().getView(0, row, list);
			assertEquals("", ((TextView) row.findViewById(R.id.txt_event_code)).getText().toString());

			list.performItemClick(null, 4, 4);
			LocalServer.waitFor(() -> "受理号A4不存在".equals(String.valueOf(
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		} finally {
			srv.server.stop();
		}

		// The server is already stopped here, so deleting depends only on local data.
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_history_evtCode).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("A1", text(0, R.id.txt_accept_code));
		assertFalse(file.exists());
		assertEquals(0, DatabaseAttach.getValue("A0").size());
		assertEquals(4, DatabaseEvtRes.getValue(CaseType.reportSuccess).size());
	}
}
