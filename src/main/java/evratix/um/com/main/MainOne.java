/*
 * First page of Main's pager. It inflates its layout, has MainHelper fill both grids with this
 * view as their click listener, and forwards each item click to MainHelper along with the hosting
 * Main.
 */
package evratix.um.com.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import evratix.um.ssp.fs.R;

public class MainOne extends FrameLayout implements AdapterView.OnItemClickListener {

	Context mContext;
	Main main;
	private Intent intent;

	public MainOne(Context context) {
		super(context);
		mContext = context;
		// The cast throws ClassCastException unless the context is a Main activity.
		main = (Main) context;
		View view = LayoutInflater.from(context).inflate(R.layout.main_item_one, null);
		addView(view, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		setUI(view);
	}

	private void setUI(View view) {

		// 设置gridView
		MainHelper.setGridViewitem(mContext, this, view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MainHelper.setOnItemClick(view, intent, main);
	}

}
