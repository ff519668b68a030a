/*
 * Tests the Main screen. The two-page pager swaps its header and dot indicators and loads a web
 * page on the second page, and a disabled GPS provider prompts the user to open location settings.
 * The grids either start screens or confirm calls and messages first. The menu opens settings or
 * exits after confirmation.
 */
package evratix.um.com.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

import evratix.um.com.casereport.report.Casereport;
import evratix.um.com.history.ActivityHistory;
import evratix.um.com.zijunlin.Zxing.Demo.jsoup.Activit1;
import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main start() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/**
	 * Resource id the view's background was created from, so dot states compare as drawable ids.
	 */
	private static int bg(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void pages() {
		Main m = start();
		View top = m.findViewById(R.id.top), dot1 = m.findViewById(R.id.txtput_1), dot2 = m.findViewById(R.id.txtput_2);
		// Page 0 starts with the header and the first grid shown and the first dot lit.
		assertEquals(0, m.pViewPager.getCurrentItem());
		assertTrue(top.isShown());
		assertTrue(m.findViewById(R.id.gridview1).isShown());
		assertEquals(R.drawable.dot_on, bg(dot1));

		m.pViewPager.setCurrentItem(1);
		assertEquals(View.GONE, top.getVisibility());
		assertEquals(R.drawable.dot_default, bg(dot1));
		assertEquals(R.drawable.dot_on, bg(dot2));
		WebView web = (WebView) m.findViewById(R.id.webView_two);
		assertEquals("http://www.12319.net.cn/", shadowOf(web).getLastLoadedUrl());
		// Once the web view reports it can go back, the back button must call goBack exactly once.
		shadowOf(web).setCanGoBack(true);
		m.findViewById(R.id.webview_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());

		m.pViewPager.setCurrentItem(0);
		assertTrue(top.isShown());
		assertEquals(R.drawable.dot_on, bg(dot1));
	}

	@Test
	public void gpsOff() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Disabled before the activity starts, so the check made at startup sees GPS off and shows
		// the dialog.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Main m = start();
		AlertDialog d = dialog();
		assertTrue(d.isShowing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(m).getNextStartedActivity().getAction());
		assertFalse(d.isShowing());
	}

	private Intent click(Main m, int grid, int pos) {
		GridView g = (GridView) m.findViewById(grid);
		// A freshly built row is passed as the clicked view, with the position also used as id;
		// the result is null when the click opened a dialog instead of a screen.
		g.performItemClick(g.getAdapter().getView(pos, null, g), pos, pos);
		return shadowOf(m).getNextStartedActivity();
	}

	private Intent confirm(Main m) {
		// Presses the positive button of the latest dialog and returns what that started.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void grid() {
		Main m = start();
		assertEquals(Casereport.class.getName(), click(m, R.id.gridview1, 0).getComponent().getClassName());
		assertEquals(ActivityHistory.class.getName(), click(m, R.id.gridview1, 1).getComponent().getClassName());

		// The call and message items start nothing until confirmed, and the call dialog is closed
		// after confirming.
		assertNull(click(m, R.id.gridview2, 0));
		Intent call = confirm(m);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12319", call.getDataString());
		assertFalse(dialog().isShowing());

		assertNull(click(m, R.id.gridview2, 1));
		Intent sms = confirm(m);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:106575580211", sms.getDataString());

		assertEquals(Activit1.class.getName(), click(m, R.id.gridview2, 2).getComponent().getClassName());

		// The last item only shows an info dialog, whose text is checked by its opening words.
		assertNull(click(m, R.id.gridview2, 3));
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("全民城管随手拍"));
	}

	@Test
	public void menu() {
		Main m = start();
		shadowOf(m).clickMenuItem(m.id_set);
		assertEquals(ClientSet.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

		m.onBackPressed();
		// The back dialog's negative button keeps the activity running.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(m.isFinishing());

		// Exit only asks at first; after confirming, the activity finishes, the latest wake lock
		// is no longer held and Robolectric records a kill of this process.
		shadowOf(m).clickMenuItem(m.id_exit);
		assertFalse(m.isFinishing());
		confirm(m);
		assertTrue(m.isFinishing());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
