package evratix.um.com.zijunlin.Zxing.Demo.jsoup;

import android.app.Activity;

/**
 * SKELETON: to be filled under issue 6.
 */
public class Activit1 extends Activity {
}
