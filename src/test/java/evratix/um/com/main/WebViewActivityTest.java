package evratix.um.com.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsRowAddress() {
		Intent intent = new Intent().putExtra("position", 2);
		Activity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		String url = a.getResources().getStringArray(R.array.url)[2];
		assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
