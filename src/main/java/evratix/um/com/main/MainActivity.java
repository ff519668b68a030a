/*
 * The main screen is built on BaseActivity: a title bar, a bottom bar of three tab buttons, and
 * one MainFragment in the content frame that swaps its own pages. Tab clicks ask the fragment for
 * page 1, 2 or 3 and set the matching title. The fragment reports selections back through
 * onSelect, which marks one tab as selected. On creation it also starts an UpdateTimer, records
 * display metrics and starts the background service; the back button stops that service.
 */
package evratix.um.com.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import evratix.um.com.DisplayUtils;
import evratix.um.com.base.BaseActivity;
import evratix.um.com.fragment.MainFragment;
import evratix.um.com.interfaces.OnFragmentSelected;
import evratix.um.com.service.ServiceUtils;
import evratix.um.com.service.UpdateTimer;
import evratix.um.ssp.fs.R;

public class MainActivity extends BaseActivity implements OnFragmentSelected {

	// 底部Tab按钮
	private Button tab_1;
	private Button tab_2;
	private Button tab_3;

	// Fragment
	protected MainFragment mainFragment = null;

	private UpdateTimer updateTimer; // 更新数据的定时器

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.sliding_menu_content);
		// onSelect uses tab_1 to tab_3, which are looked up here. This therefore runs before
		// initFragment registers this activity as the fragment's listener.
		initAbTitleBar();

		// 设置初始Fragment
		initFragment();

		init();
	}

	private void init() {
		updateTimer = new UpdateTimer(this);
		updateTimer.start();

		DisplayUtils.init(this);
		ServiceUtils.startService(this);
	}

	private void initAbTitleBar() {

		mAbTitleBar.setTitleBarBackground(R.drawable.main_title_bar_bg);
		mAbTitleBar.setTitleText("全民城管");
		mAbTitleBar.setTitleBarGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_HORIZONTAL);

		View bottomView = mInflater.inflate(R.layout.bottom_bar, null);
		mAbBottomBar.setBottomView(bottomView);
		tab_1 = (Button) bottomView.findViewById(R.id.tab_1);
		tab_2 = (Button) bottomView.findViewById(R.id.tab_2);
		tab_3 = (Button) bottomView.findViewById(R.id.tab_3);

		tab_1.setOnClickListener(mOnClickListener);
		tab_2.setOnClickListener(mOnClickListener);
		tab_3.setOnClickListener(mOnClickListener);

	}

	private long lastClickTime = 0;
	private long interTime = 1 * 1000;// 同频点击间隔

	/**
	 * 界面控件的监听器.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each tab maps to a fixed page number and title. Setting the title here keeps it in
			// step with the tab the user pressed.
			switch (v.getId()) {
			case R.id.tab_1:
				mainFragment.setFragment(1, true);
				mAbTitleBar.setTitleText("全民城管");

				break;
			case R.id.tab_2:
				mainFragment.setFragment(2, true);
				mAbTitleBar.setTitleText("信息公开");

				break;
			case R.id.tab_3:
				mainFragment.setFragment(3, true);
				mAbTitleBar.setTitleText("帮助");

				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {

		// Stops the service before the default back handling finishes the activity.
		ServiceUtils.stopService(this);

		super.onBackPressed();
	}

	private void initFragment() {

		// A recreated activity already holds the restored fragment.
		mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("main");
		if (mainFragment == null) {
			mainFragment = new MainFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.content_frame, mainFragment, "main").commit();
		}
		// Registering on both paths means a fragment restored by the manager also reports
		// selections to this new activity instance.
		mainFragment.addOnFragmentSelectedListener(this);
	}

	@Override
	public void onSelect(int Index) {
		// Each case sets all three tabs so only one stays selected. Indexes outside 1 to 3 leave
		// the tab states unchanged.
		switch (Index) {

		case 1:
			// 全民城管
			tab_1.setSelected(true);
			tab_2.setSelected(false);
			tab_3.setSelected(false);
			break;

		case 2:
			// 信息公开
			tab_1.setSelected(false);
			tab_2.setSelected(true);
			tab_3.setSelected(false);
			break;

		case 3:
			// 帮助
			tab_1.setSelected(false);
			tab_2.setSelected(false);
			tab_3.setSelected(true);
			break;

		default:
			break;

		}
	}


}
