/*
 * An AbActivity screen that shows the wechat layout and then calls initTitleBar, an overridable
 * hook whose body is empty here.
 */
package evratix.um.com.main;

import android.os.Bundle;

import com.ab.activity.AbActivity;

import evratix.um.ssp.fs.R;

public class WechatActivity extends AbActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_wechat);
		initTitleBar();
	}

	protected void initTitleBar() {
    }
	
	
}
