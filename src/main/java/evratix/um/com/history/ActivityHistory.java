/*
 * Shows the report history for the phone number in Settings as a pull-to-refresh list, and looks
 * up the handling result of a tapped entry. findView wires the list and the pull-to-refresh view,
 * fills the list with one placeholder row and starts a header refresh. refreshTask fetches the
 * list through GetListWeb and swaps in a new HistoryAdapter on success. Item clicks hand the row
 * to SearchAsyncTask together with the loading dialog created in findView, so findView must run
 * before any click.
 */
package evratix.um.com.history;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpListener;
import com.ab.view.pullview.AbPullToRefreshView;

import java.util.Collection;
import java.util.List;

import evratix.um.com.base.BaseActivity;
import evratix.um.com.main.MainDialog;
import evratix.um.com.main.MainProessDialog;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtParaCollection;
import evratix.um.ssp.fs.R;

public class ActivityHistory extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView listView;
	private HistoryAdapter adapter;

	private Dialog pDialog = null;
	// 下拉刷新
	private AbPullToRefreshView mAbPullToRefreshView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_history);
		} catch (Exception e) {
			e.printStackTrace();
		}

		findView();
		initTitleBar();
	}

	private void initTitleBar() {
		this.mAbBottomBar.setVisibility(View.GONE);
		this.mAbTitleBar.setVisibility(View.VISIBLE);
		this.mAbTitleBar.setBackgroundResource(R.drawable.main_title_bar_bg);

		View view = LayoutInflater.from(this).inflate(
				R.layout.titile_bar_normal, null);
		view.findViewById(R.id.btn_left).setOnClickListener(this);
		// Hidden with INVISIBLE rather than GONE, so the right button still takes up its space in
		// the title bar.
		view.findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
		txtTitle.setText("投诉查询");
		this.mAbTitleBar.addView(view, 0);
	}

	@Override
	public void finish() {
		MainProessDialog.dissMiss();
		super.finish();
	}

	private void findView() {
		pDialog = MainProessDialog.createLoadingDialog(this, "正在加载中... ...",
				false, false);
		mAbPullToRefreshView = (AbPullToRefreshView) findViewById(R.id.mPullRefreshView);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);

		mAbPullToRefreshView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(AbPullToRefreshView view) {
						refreshTask();
					}
				});

		// Shows the "no data" placeholder row (handleType -1, see HistoryAdapter) until a
		// successful refresh replaces it.
		setNull();

		mAbPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullToRefreshView.headerRefreshing();
		mAbPullToRefreshView.setLoadMoreEnable(false);
	}

	private void setNull() {
		EvtPara info = new EvtPara();
		info.handleType = -1;
		EvtParaCollection liCollection = new EvtParaCollection();
		liCollection.add(info);
		notifyDataSetInvalidated(liCollection);
	}

	/**
	 * Redraws the current rows without replacing them; does nothing before the first adapter
	 * exists.
	 */
	public void notifyDataSetChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Replaces the adapter instead of updating it, so the list shows exactly the given collection;
	 * null becomes an empty collection rather than reaching the adapter.
	 */
	public void notifyDataSetInvalidated(EvtParaCollection objects) {
		if (objects == null) {
			objects = new EvtParaCollection();
		}
		adapter = new HistoryAdapter(this, objects);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		EvtPara info = adapter.getItem(position);
		// Rows without an acceptance number cannot be looked up, so they get a message instead of
		// a query.
		if (TextUtils.isEmpty(info.evtCode)) {
			MainDialog.askYes(this, "受理号不能为空，无法查看受理信息");
			return;
		}
		new SearchAsyncTask(this, pDialog).execute(info);
	}

	private void refreshTask() {
		GetListWeb web = GetListWeb.newInstance(this);
		web.findLogList(new AbHttpListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(List<?> newList) {
				// Results can arrive after the user has left; views and dialogs are only touched
				// while the activity is not finishing.
				if (!isFinishing()) {
					// A null or empty result leaves the current rows, including the placeholder,
					// in place, but the refresh header is still closed.
					if (newList != null && newList.size() > 0) {
						EvtParaCollection liCollection = new EvtParaCollection();
						liCollection.addAll((Collection<? extends EvtPara>) newList);
						notifyDataSetInvalidated(liCollection);
						// The rows were copied into liCollection by addAll, so clearing the
						// listener's list does not empty the adapter.
						newList.clear();
					}
					mAbPullToRefreshView.onHeaderRefreshFinish();
				}
			}

			@Override
			public void onFailure(String content) {
				if (!isFinishing()) {
					mAbPullToRefreshView.onHeaderRefreshFinish();
					MainDialog.askYes(ActivityHistory.this, content);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's left button is registered with this listener, so any click here
		// closes the screen.
		finish();
	}
}
