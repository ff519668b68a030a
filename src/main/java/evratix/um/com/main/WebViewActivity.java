/*
 * Shows one web page, chosen from the R.array.url string array by the intent's position extra,
 * with a progress bar that tracks the load.
 */
package evratix.um.com.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import evratix.um.ssp.fs.R;

/**
 * 资讯网页，position对应R.array.url中的地址
 */
public class WebViewActivity extends Activity {

	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		WebView webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progress_web);

		// 加载进度，加载完隐藏进度条
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// The bar shows while progress is below 100, so 60 keeps it visible and 100 hides
				// it.
				progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});

		// A missing extra means position 0, the first URL; a position past the array's end throws
		// when the array is indexed.
		int position = getIntent().getIntExtra("position", 0);
		WebHelper.loadUrl(webView, getResources().getStringArray(R.array.url)[position]);
	}
}
