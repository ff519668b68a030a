/*
 * Opens WebHelper.URL in this activity's WebView, with the same JavaScript and in-view link
 * settings as the other web pages.
 */
package evratix.um.com.zijunlin.Zxing.Demo.jsoup;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import evratix.um.com.main.WebHelper;
import evratix.um.ssp.fs.R;

/**
 * 数字城管网站
 */
public class Activit1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainjsoup);
		WebHelper.loadUrl((WebView) findViewById(R.id.webView), WebHelper.URL);
	}
}
