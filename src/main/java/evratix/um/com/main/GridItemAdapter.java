/*
 * Feeds a GridItemList to a grid view. Each position maps straight to the list entry, and getView
 * returns that GridItem itself as the cell, ignoring convertView, so cells are never recycled.
 */
package evratix.um.com.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * GridItem适配器，getView直接返回GridItem本身（其id即菜单资源id）
 */
public class GridItemAdapter extends BaseAdapter {
	private GridItemList list;

	public GridItemAdapter(Context context, GridItemList list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return list.get(position);
	}
}
