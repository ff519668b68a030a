/*
 * Shared setup for the app's web pages: JavaScript is turned on and a plain WebViewClient is set
 * before loading, so followed links stay in the same WebView.
 */
package evratix.um.com.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页显示帮助类，MainTwo、Activit1、WebViewActivity共用
 */
public class WebHelper {

	public static final String URL = "http://www.12319.net.cn/"; // 数字城管网站

	/**
	 * 在WebView内打开网页，链接也在本页内打开
	 */
	public static void loadUrl(WebView webView, String url) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}
}
