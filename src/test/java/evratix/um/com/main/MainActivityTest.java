/*
 * Tests MainActivity's tabbed home. Each tab sets the title bar and shows one page. The manager
 * grid starts the report, call, WechatActivity and history functions, and info rows open a web
 * page. The help and WechatActivity pages show their images and texts, and a recreated screen or
 * rebuilt fragment keeps one set of views. Most tests go through start(), which idles the main
 * looper so work posted during setup, such as fragment transactions, has run before views are
 * inspected.
 */
package evratix.um.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import evratix.um.com.casereport.history.QuestionSearch;
import evratix.um.com.casereport.report.Casereport;
import evratix.um.com.service.MainService;
import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/**
	 * Reads the private mAbTitleBar by reflection and takes its first child as the title TextView,
	 * so a change to the bar's child order breaks this helper.
	 */
	private String title(MainActivity a) {
		LinearLayout bar = ReflectionHelpers.getField(a, "mAbTitleBar");
		return ((TextView) bar.getChildAt(0)).getText().toString();
	}

	@Test
	public void tabsSwitchPageTitleAndSelectedTab() {
		MainActivity a = start();
		int[] tabs = { R.id.tab_1, R.id.tab_2, R.id.tab_3 };
		String[] titles = { "全民城管", "信息公开", "帮助" };
		assertTrue(a.findViewById(R.id.layout_manager).isShown());
		TextView help = null;
		// Tabs are clicked from last to first, so the help text is looked up once, right after the
		// help tab opens; the same view is then checked as hidden on the other tabs.
		for (int t = 2; t >= 0; t--) {
			a.findViewById(tabs[t]).performClick();
			ShadowLooper.idleMainLooper();
			if (help == null) {
				help = helpText(a);
			}
			assertEquals(titles[t], title(a));
			// Exactly the clicked tab is selected, and only its page is shown.
			for (int i = 0; i < 3; i++) {
				assertEquals(i == t, a.findViewById(tabs[i]).isSelected());
			}
			assertEquals(t == 0, a.findViewById(R.id.layout_manager).isShown());
			assertEquals(t == 1, a.findViewById(R.id.layout_info).isShown());
			assertEquals(t == 2, help.isShown());
		}
	}

	private TextView helpText(MainActivity a) {
		ArrayList<View> out = new ArrayList<View>();
		// Finds views whose text contains the help string; get(0) throws if the help page has not
		// been built.
		a.getWindow().getDecorView().findViewsWithText(out, a.getString(R.string.explain_context), View.FIND_VIEWS_WITH_TEXT);
		return (TextView) out.get(0);
	}

	@Test
	public void managerGridStartsItsFunctions() {
		MainActivity a = start();
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.grid_manager);
		assertEquals(4, grid.getAdapter().getCount());
		// getNextStartedActivity removes the intent it returns, so each check sees only the start
		// caused by the click just before it.
		grid.performItemClick(null, 0, 0);
		assertEquals(Casereport.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		grid.performItemClick(null, 1, 1);
		// The second item starts nothing by itself; only the dialog's positive button places the
		// call, and that also closes the dialog.
		assertNull(shadowOf(a).getNextStartedActivity());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12319", call.getDataString());
		assertFalse(d.isShowing());

		grid.performItemClick(null, 2, 2);
		assertEquals(WechatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 3, 3);
		assertEquals(QuestionSearch.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void infoListRowsOpenWebView() {
		MainActivity a = start();
		AdapterView<?> list = (AdapterView<?>) a.findViewById(R.id.list_info);
		String[] info = a.getResources().getStringArray(R.array.info);
		assertEquals(info.length, list.getAdapter().getCount());
		for (int i = 0; i < info.length; i++) {
			TextView txt = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_info);
			assertEquals(info[i], txt.getText().toString());
		}
		// Position 2 with id 0: the position extra in the intent shows the screen uses the
		// position, not the id.
		list.performItemClick(null, 2, 0);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(2, web.getIntExtra("position", -1));
	}

	@Test
	public void helpAndWechatPagesShowTextAndImage() {
		MainActivity a = start();
		a.findViewById(R.id.tab_3).performClick();
		ShadowLooper.idleMainLooper();
		LinearLayout help = (LinearLayout) helpText(a).getParent();
		// The help page's first child is its image, compared by the resource it was created from.
		assertEquals(R.drawable.logo, shadowOf(((ImageView) help.getChildAt(0)).getDrawable()).getCreatedFromResId());

		WechatActivity w = Robolectric.buildActivity(WechatActivity.class).setup().get();
		ImageView img = (ImageView) w.findViewById(R.id.img_wechat);
		assertTrue(img.isShown());
		assertEquals(R.drawable.icon_wechat_qrcode, shadowOf(img.getDrawable()).getCreatedFromResId());
		LinearLayout page = (LinearLayout) img.getParent();
		assertEquals(w.getString(R.string.wechatAccount), ((TextView) page.getChildAt(1)).getText().toString());
		assertEquals(w.getString(R.string.groupAccount), ((TextView) page.getChildAt(2)).getText().toString());
	}

	@Test
	public void recreatedScreenAndRebuiltPagesKeepOneSetEach() {
		// recreate() destroys the activity and rebuilds it from saved state; one content child and
		// three children in fragmentcontainer show that restored fragments are not added a second
		// time.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.content_frame)).getChildCount());
		assertEquals(3, ((ViewGroup) a.findViewById(R.id.fragmentcontainer)).getChildCount());
		a.findViewById(R.id.tab_2).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.findViewById(R.id.tab_2).isSelected());
		assertTrue(a.findViewById(R.id.layout_info).isShown());

		// Detaching and reattaching each page fragment rebuilds its views; the counts after the
		// loop show that the rebuilt list and grid get their full adapters again.
		for (String page : new String[] { "infoFragment", "managerFragment" }) {
			// mainFragment's page fields are private and are read by reflection under these names.
			Fragment f = ReflectionHelpers.getField(a.mainFragment, page);
			a.getSupportFragmentManager().beginTransaction().detach(f).commit();
			a.getSupportFragmentManager().beginTransaction().attach(f).commit();
			ShadowLooper.idleMainLooper();
		}
		assertEquals(a.getResources().getStringArray(R.array.info).length,
				((AdapterView<?>) a.findViewById(R.id.list_info)).getAdapter().getCount());
		assertEquals(4, ((AdapterView<?>) a.findViewById(R.id.grid_manager)).getAdapter().getCount());
	}

	@Test
	public void backStopsTheService() {
		MainActivity a = start();
		// Back must stop MainService as well as finishing the activity.
		a.onBackPressed();
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(MainService.class.getName(), stopped.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
