/*
 * A pager page holding a WebView and a back button that steps back through the WebView's history.
 * The constructor only builds the view; nothing loads until loalWeb opens WebHelper.URL.
 */
package evratix.um.com.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import evratix.um.ssp.fs.R;

/**
 * 第二页：数字城管网站
 */
public class MainTwo extends FrameLayout {

	WebView webView;

	public MainTwo(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.main_item_two, null);
		// The layout was inflated without a parent, so here it is added to fill this frame in both
		// directions.
		addView(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		webView = (WebView) view.findViewById(R.id.webView_two);

		// 网页后退
		view.findViewById(R.id.webview_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				webView.goBack();
			}
		});
	}

	/**
	 * 加载网页
	 */
	public void loalWeb() {
		WebHelper.loadUrl(webView, WebHelper.URL);
	}
}
