/*
 * Builds the two menu grids on the MainOne page and dispatches their clicks. Each GridItem uses
 * its drawable resource id as its view id, so setOnItemClick switches on those same R.xml
 * constants to pick an action. The actions open the report, history or web screens, or call back
 * into Main for the message, call and about actions.
 */
package evratix.um.com.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import evratix.um.com.casereport.report.Casereport;
import evratix.um.com.history.ActivityHistory;
import evratix.um.com.zijunlin.Zxing.Demo.jsoup.Activit1;
import evratix.um.ssp.fs.R;

/**
 * 关于Main类的操作帮助类
 * */
public class MainHelper {

	/**
	 * 设置gridview对象
	 * */
	public static void setGridViewitem(Context mContext, MainOne main, View view) {

		// The first grid gets report and history. The second gets call, message, web and about,
		// shown in the order they are added.
		GridItemList objects1 = new GridItemList();
		GridItemList objects2 = new GridItemList();

		// The three-argument constructor inflates main_item2, while the menu_web item below uses
		// the two-argument form and main_item.
		objects1.add(new GridItem(mContext, R.xml.menu_report, null));
		objects2.add(new GridItem(mContext, R.xml.menu_call, null));
		objects2.add(new GridItem(mContext, R.xml.menu_msg, null));
		objects1.add(new GridItem(mContext, R.xml.menu_history, null));
		objects2.add(new GridItem(mContext, R.xml.menu_web));
		objects2.add(new GridItem(mContext, R.xml.menu_about, null));

		GridItemAdapter adapter1 = new GridItemAdapter(mContext, objects1);
		GridItemAdapter adapter2 = new GridItemAdapter(mContext, objects2);

		GridView gridView1 = (GridView) view.findViewById(R.id.gridview1);
		GridView gridView2 = (GridView) view.findViewById(R.id.gridview2);

		gridView1.setAdapter(adapter1);
		gridView1.setOnItemClickListener(main);
		gridView2.setAdapter(adapter2);
		gridView2.setOnItemClickListener(main);
	}

	/**
	 * view.getId() is the resource id given to the GridItem. Every branch that needs an intent
	 * builds a new one, and ids without a case do nothing.
	 */
	public static void setOnItemClick(View view, Intent intent, Main cMain) {

		switch (view.getId()) {
		case R.xml.menu_report: {
			// 案件上报
			intent = new Intent();
			intent.setClass(cMain, Casereport.class);
			cMain.startActivity(intent);
			break;
		}
		case R.xml.menu_msg:

			cMain.setMsg();
			break;
		case R.xml.menu_call:

			cMain.setCall();
			break;
		case R.xml.menu_web:

			intent = new Intent();
			intent.setClass(cMain, Activit1.class);
			cMain.startActivity(intent);

			break;
		case R.xml.menu_about:

			MainDialog.show(cMain);
			break;
		case R.xml.menu_history:
			// 案件记录
			intent = new Intent();
			intent.setClass(cMain, ActivityHistory.class);
			cMain.startActivity(intent);

			break;

		}
	}

}
