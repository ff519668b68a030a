package evratix.um.com.main;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * SKELETON: to be filled under issue 6.
 */
public class MainTwo extends FrameLayout {
	public MainTwo(Context context) {
		super(context);
	}

	public void loalWeb() {
	}
}
