package evratix.um.com.zijunlin.Zxing.Demo.jsoup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class Activit1Test {

	@Test
	public void showsSite() {
		Activity a = Robolectric.buildActivity(Activit1.class).setup().get();
		assertEquals("http://www.12319.net.cn/", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
