package evratix.um.com.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * SKELETON: to be filled under issue 7.
 */
public class TreeViewAdapter extends BaseAdapter {
	private ArrayList<TreeElement> list;

	public TreeViewAdapter(Context context, View.OnClickListener listener, ArrayList<TreeElement> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TreeElement getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
