package evratix.um.com.main;

import android.app.Activity;

/**
 * SKELETON: to be filled under issue 5.
 */
public class WebViewActivity extends Activity {
}
