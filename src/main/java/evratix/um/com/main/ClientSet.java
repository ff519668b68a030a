package evratix.um.com.main;

import android.app.Activity;

/**
 * SKELETON: to be filled under issue 4.
 */
public class ClientSet extends Activity {
}
