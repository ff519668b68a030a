/*
 * Shows a drop-down list of regions read from t_map as a tree, and keeps the region the user
 * picked. The constructor loads all records at once, takes the collection's head records as roots
 * and links each record under the record whose ID equals its parent ID. A pick, setText or
 * setMapId stores the record in map and shows its name on btn_qy. The getters turn map into an ID
 * by its type. Call setText before setMapId, because setMapId writes to btn_qy without a null
 * check.
 */
package evratix.um.com.region;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.UUID;

import evratix.android.framework.utils.UUIDUtils;
import evratix.um.com.bean.SysMap;
import evratix.um.com.bean.SysMapCollection;
import evratix.um.com.data.t_map;
import evratix.um.com.tree.TreeElement;
import evratix.um.com.tree.TreeViewAdapter;
import evratix.um.ssp.fs.R;

public class PopupWindowRegion extends PopupWindow implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int resource = R.layout.atom_list;
	private Context mContext;

	private ListView expandlist;
	private View pBar;

	private SysMapCollection dataList;
	private TreeViewAdapter adapter;

	private ArrayList<TreeElement> mRootList = new ArrayList<TreeElement>();

	private Button btn_qy;
	private SysMap map;

	public PopupWindowRegion(Context context) {
		super(context);
		mContext = context;
		// 下拉式区域选择组件
		View contentView = LayoutInflater.from(mContext).inflate(resource,
				null);

		setContentView(contentView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// ColorDrawable(0) is a fully transparent background.
		setBackgroundDrawable(new ColorDrawable(0));
		setFocusable(true);
		setTouchable(true);

		findView(contentView);
		loadData();

	}

	@Override
	public void showAsDropDown(View anchor) {
		// Sets the width before super.showAsDropDown so the list is exactly as wide as its anchor.
		setWidth(anchor.getWidth());
		super.showAsDropDown(anchor);
	}

	private void findView(View contentView) {
		pBar = contentView.findViewById(R.id.pBar);
		expandlist = (ListView) contentView.findViewById(R.id.expandlist);
		expandlist.setOnItemClickListener(this);
		// The bar stays hidden because loading below runs synchronously in the constructor.
		pBar.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
	}

	private void loadData() {
		t_map tmap = new t_map(mContext);
		dataList = tmap.getValues();
		// A null result is treated as empty. No adapter is then set, so adapter stays null,
		// setText does nothing and no item can be clicked.
		if (dataList == null) {
			dataList = new SysMapCollection();
		}
		if (dataList.size() > 0) {

			SysMapCollection heads = dataList.getHead();
			for (SysMap map : heads) {

				String id = String.valueOf(map.getID());
				String pname = map.getName();
				boolean haschilds = hasChilds(map.getID());

				TreeElement treeElement = new TreeElement(id, pname, id,
						haschilds, null);// 父节点的信息

				treeElement.setTag(map);

				if (haschilds) {
					// Each root gets its whole subtree before it is added to mRootList.
					onCreateChild(treeElement);
				}

				mRootList.add(treeElement);

			}
			adapter = new TreeViewAdapter(mContext, this, mRootList);
			expandlist.setAdapter(adapter);
		}
		pBar.setVisibility(View.GONE);
	}

	private void onCreateChild(TreeElement node) {
		// Node IDs hold the string form of a UUID and are parsed back here. Parent IDs are matched
		// by case-insensitive string comparison.
		UUID id = UUID.fromString(node.getId());
		for (SysMap map : dataList) {
			//FIXME:这里暂时不排除互相为自己的父ID的
			if (map.getParentID().toString().equalsIgnoreCase(id.toString())
					&& !map.getParentID().equals(map.getID())) {

				String name = map.getName();
				String iD = String.valueOf(map.getID());
				boolean haschilds = hasChilds(map.getID());

				TreeElement e = new TreeElement(iD, name, iD, haschilds, null);// 子节点的信息
				e.setTag(map);
				node.addChild(e);

				if (haschilds) {
					onCreateChild(e);
				}

			}

		}
	}

	private boolean hasChilds(UUID id) {

		return getChilds(id).size() > 0;
	}

	private SysMapCollection getChilds(UUID id) {
		SysMapCollection re = new SysMapCollection();

		for (SysMap map : dataList) {
			// Scans every record for each call, so building the tree costs time quadratic in the
			// record count.
			if (map.getParentID().toString().equalsIgnoreCase(id.toString())) {
				re.add(map);
			}
		}
		return re;
	}

	public void setText(Button text) {

		this.btn_qy = text;

		// Preselects the first root: map is set to it and its name is shown.
		if (adapter != null && adapter.getCount() > 0 && text != null) {
			final TreeElement item = adapter.getItem(0);

			map = getMap(UUID.fromString(item.getId()));
			if (map != null) {
				text.setText(map.getName());
			}

		}

	}

	/**
	 * Applies id4, then id3, id2 and id1, skipping empty ones, so the last one applied wins. For
	 * example, with id1 empty, id2 = X and id3 = Y, Y is set and then X, leaving map = X.
	 */
	public void setMapId(UUID id1, UUID id2, UUID id3, UUID id4) {
		if (!UUIDUtils.getUUIDEmpty().equals(id4)) {
			setMapId(id4);
		}
		if (!UUIDUtils.getUUIDEmpty().equals(id3)) {
			setMapId(id3);
		}
		if (!UUIDUtils.getUUIDEmpty().equals(id2)) {
			setMapId(id2);
		}
		if (!UUIDUtils.getUUIDEmpty().equals(id1)) {
			setMapId(id1);
		}
	}

	public void setMapId(UUID id) {

		// An unknown ID sets map to null and leaves the button text unchanged.
		this.map = getMap(id);
		if (map != null) {
			btn_qy.setText(map.getName());
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		final TreeElement item = adapter.getItem(position);

		map = getMap(UUID.fromString(item.getId()));
		if (map != null&& btn_qy!=null) {
			btn_qy.setText(map.getName());
		}
		// Dismisses on every click, even if no record matched.
		dismiss();

	}

	/**
	 * Returns the first record whose ID matches case-insensitively, or null.
	 */
	private SysMap getMap(UUID id) {
		SysMap re = null;
		for (SysMap map : dataList) {
			if (map.getID().toString().equalsIgnoreCase(id.toString())) {
				re = map;
				break;
			}
		}
		return re;
	}

	public UUID getMapId() {
		UUID re = UUIDUtils.getUUIDEmpty();

		if (map != null) {
			re = map.getID();
		}
		return re;
	}

	private UUID getMapId(int type) {
		UUID re = UUIDUtils.getUUIDEmpty();

		if (map != null && map.getType() == type) {
			re = map.getID();
		}
		return re;
	}

	/**
	 * For type 1 this returns the record's own ID and for type 2 its parent's ID. Any other type
	 * gives the empty UUID.
	 */
	public UUID getXzId() {
		UUID re = UUIDUtils.getUUIDEmpty();

		if (map != null && map.getType() == 1) {
			re = map.getID();
		} else if (map != null && map.getType() == 2) {
			re = map.getParentID();
		}
		return re;
	}

	public UUID getJdId() {
		UUID re = UUIDUtils.getUUIDEmpty();

		if (map != null && map.getType() == 2) {
			re = map.getID();
		}
		return re;
	}

	public UUID getSqId() {

		// Types 3, 4 and 5 give an ID only on an exact type match, otherwise the empty UUID.
		return getMapId(3);
	}

	public UUID getWgId() {

		return getMapId(4);
	}

	public UUID getWgId2() {

		return getMapId(5);
	}

}
