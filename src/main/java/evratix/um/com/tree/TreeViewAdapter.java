/*
 * Adapts a tree of TreeElements to a list view. mShowList holds the visible rows, built depth
 * first from the roots and including a node's children only when that node is expanded. A tap on a
 * row's icon flips that node, rebuilds the rows, refreshes the list and then calls the listener
 * passed to the constructor.
 */
package evratix.um.com.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import evratix.um.ssp.fs.R;

/**
 * 树形列表：显示根节点及已展开节点的子节点，按层级缩进；点击行首图标展开或收起
 */
public class TreeViewAdapter extends BaseAdapter {
	private Context mContext;
	private View.OnClickListener mListener;
	private ArrayList<TreeElement> mRootList;
	// 当前显示的节点
	private ArrayList<TreeElement> mShowList = new ArrayList<TreeElement>();

	public TreeViewAdapter(Context context, View.OnClickListener listener, ArrayList<TreeElement> list) {
		mContext = context;
		mListener = listener;
		mRootList = list;
		addShow(mRootList);
	}

	/**
	 * Pre-order walk: each node comes right before its visible descendants, so roots A and B with
	 * A expanded and child A1 give A, A1, B.
	 */
	private void addShow(ArrayList<TreeElement> list) {
		for (TreeElement e : list) {
			mShowList.add(e);
			if (e.isExpanded()) {
				addShow(e.getChilds());
			}
		}
	}

	@Override
	public int getCount() {
		return mShowList.size();
	}

	@Override
	public TreeElement getItem(int position) {
		return mShowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.atom_tree, null);
		}
		final TreeElement e = getItem(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		TextView caption = (TextView) convertView.findViewById(R.id.caption);
		// 每级缩进20dp
		int indent = (int) (20 * e.getLevel() * mContext.getResources().getDisplayMetrics().density);
		convertView.setPadding(indent, 0, 0, 0);
		caption.setText(e.getName());
		if (e.isHasChild()) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(e.isExpanded() ? R.drawable.outline_list_collapse : R.drawable.outline_list_expand);
			icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					e.setExpanded(!e.isExpanded());
					// The rows are rebuilt from the roots rather than patched, so collapsing a
					// node also hides expanded grandchildren but keeps their flags for the next
					// expand.
					mShowList.clear();
					addShow(mRootList);
					notifyDataSetChanged();
					mListener.onClick(v);
				}
			});
		} else {
			icon.setVisibility(View.INVISIBLE);
			icon.setOnClickListener(null);
		}
		return convertView;
	}
}
