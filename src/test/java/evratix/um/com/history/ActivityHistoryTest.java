/*
 * Tests the server-backed history list: it loads the cases filed under the saved phone, reloads on
 * pull-to-refresh and shows a case's state on tap. A second test checks row recycling in
 * HistoryAdapter, and a third checks that a server refusing connections leads to an error dialog.
 */
package evratix.um.com.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.ab.view.pullview.AbPullToRefreshView;

import evratix.testhost.LocalServer;
import evratix.um.net.srv.EvtPara;
import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityHistoryTest {
    private LocalServer srv;

    /**
     * Runs after every test so the server's port is freed even when an assertion fails.
     */
    @After
    public void stop() {
        if (srv != null) {
            srv.server.stop();
        }
    }

    /**
     * Returns null while no dialog exists or while the latest one is a ProgressDialog, which is
     * itself an AlertDialog, so waiting for a message skips the loading dialog.
     */
    private static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || d instanceof ProgressDialog ? null : String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void loadsThePhonesCasesRefreshesAndShowsResults() throws Exception {
        String p = LocalServer.PHONE;
        // Case 102 carries another phone and is left out, while the case with an empty number is
        // kept, giving 3 rows: 101, the empty one and 103.
        srv = new LocalServer("1.0", "case\t101\t" + p + "\t张三\t路口\t井盖\t2024-05-01\t在办\t",
                "case\t102\t13900000000\t李四", "case\t\t" + p, "case\t103\t" + p);
        ActivityHistory a = Robolectric.buildActivity(ActivityHistory.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listView);
        LocalServer.assertShownBelowTitleBar(a, list);
        LocalServer.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("101", ((EvtPara) list.getAdapter().getItem(0)).evtCode);

        srv.add("case\t104\t" + p);
        ((AbPullToRefreshView) a.findViewById(R.id.mPullRefreshView)).headerRefreshing();
        LocalServer.waitFor(() -> list.getAdapter().getCount() == 4);

        list.performItemClick(null, 0, 0);
        LocalServer.waitFor(() -> "在办".equals(message()));
        list.performItemClick(null, 1, 1);
        // Checked without waiting: the refusal for the empty case number appears at once, with no
        // server answer to wait for.
        assertEquals("受理号不能为空，无法查看受理信息", message());
    }

    @Test
    public void aRowRecycledFromThePlaceholderShowsItsRecord() {
        EvtPara none = new EvtPara();
        none.handleType = -1;
        EvtPara record = new EvtPara();
        record.evtCode = "101";
        HistoryAdapter adapter = new HistoryAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(none, record));
        // The row built for the handleType -1 record is reused for the real record, which must
        // bring the description back and hide the bottom layout.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_desc).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void anUnreachableServerGivesAnErrorMessage() throws Exception {
        srv = new LocalServer("1.0");
        // Stopped right away, so Settings point at a closed port and the load fails.
        srv.server.stop();
        Robolectric.buildActivity(ActivityHistory.class).setup();
        LocalServer.waitFor(() -> message() != null);
    }
}
