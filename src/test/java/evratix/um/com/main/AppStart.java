/*
 * Writes the address from the server property into Settings before anything starts, so the
 * launcher already uses it. The test then polls the launcher until it starts its next screen and
 * builds MainActivity from that intent. Last, it walks the window's view tree and prints every
 * visible non-empty text.
 */
package evratix.um.com.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import evratix.um.com.Settings;

/**
 * The start (README): the launcher as Android starts it, then the screen it opens, printing that
 * screen's visible texts. Run by name: mvn test -Dtest=AppStart -Dserver=127.0.0.1:8090
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The property must be host:port; without a colon server[1] is missing, and a non-numeric
		// port fails in parseInt.
		String[] server = System.getProperty("server", "127.0.0.1:8090").split(":");
		Settings settings = Settings.getInstance();
		settings.ServerIP = server[0];
		settings.ServerPort = Integer.parseInt(server[1]);
		settings.save();

		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent next = null;
		// Polls up to 100 times, 100 ms apart (about 10 seconds), for the launcher to start its
		// next screen.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(welcome).getNextStartedActivity();
		}
		// Built with the intent the launcher started, so its extras reach MainActivity; idling the
		// looper lets posted work run before printing.
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("== " + main.getClass().getSimpleName() + " ==");
		print(main.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that isn't shown hides its whole subtree, so nothing under it prints; visible
		// TextViews, buttons included, print in depth-first child order.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
