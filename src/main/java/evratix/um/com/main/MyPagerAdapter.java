package evratix.um.com.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

/**
 * SKELETON: to be filled under issue 6.
 */
public class MyPagerAdapter extends PagerAdapter {
	private List<View> mListViews;

	public MyPagerAdapter(List<View> mListViews) {
		this.mListViews = mListViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
