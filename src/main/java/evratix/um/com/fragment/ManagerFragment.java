/*
 * Shows a grid of four action tiles, each an icon paired by index with a string from the manager
 * string array. Tapping a tile either calls a FunctionUtils helper with the activity or starts
 * WechatActivity, chosen by the tile's position. onActivityCreated rebuilds mData through getData
 * and then attaches a ManagerAdapter that reads mData for the count and for every tile. Because
 * the tiles are built in the order of imgArray, that order also fixes which action each position
 * runs.
 */
package evratix.um.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evratix.um.com.FunctionUtils;
import evratix.um.com.base.BaseFragment;
import evratix.um.com.main.GridItem2;
import evratix.um.com.main.WechatActivity;
import evratix.um.ssp.fs.R;

public class ManagerFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private GridView mGridView;
	
	private List<GridItem2> mData = new ArrayList<GridItem2>();
	
	private String[] txtArray = null;
	
	/**
	 * The order here fixes the actions in onItemClick: 0 calls caseReport, 1 calls setCall, 2
	 * opens WechatActivity and 3 calls searchHistory.
	 */
	private int[] imgArray = { R.drawable.selector_main_icon_question,
					R.drawable.selector_main_icon_phone,
					R.drawable.selector_main_icon_wechat, 
					R.drawable.selector_main_icon_search,
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_manager, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mData is cleared first, so a rebuilt view does not get a second set of four tiles.
		mData.clear();
		getData();
		mGridView = (GridView) getActivity().findViewById(R.id.layout_manager).findViewById(R.id.grid_manager);
		mGridView.setAdapter(new ManagerAdapter());
		mGridView.setOnItemClickListener(this);
	}
	
	private void getData(){
		txtArray = getResources().getStringArray(R.array.manager);
		// The loop is bounded by the icon count, so R.array.manager needs at least four strings;
		// any extra strings are not shown.
		for (int i = 0; i < imgArray.length; i++){
			GridItem2 item = new GridItem2();
			item.img_res = imgArray[i];
			item.txt_res = txtArray[i];
			mData.add(item);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the order of imgArray; with four tiles only 0 to 3 can arrive, and any
		// other position does nothing.
		switch (position) {
		case 0:
			FunctionUtils.caseReport(getActivity());
			break;
		case 1:
			FunctionUtils.setCall(getActivity());
			break;
		case 2: 
			Intent intent = new Intent(getActivity(),WechatActivity.class);
			startActivity(intent);
			break;
		case 3: 
			FunctionUtils.searchHistory(getActivity());
			break;
		default:
			break;
		}
	}
	
	protected class ManagerAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return mData.size();
		}
		@Override
		public GridItem2 getItem(int position) {
			return mData.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Ids equal positions, so the id passed to onItemClick matches the position.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled tile is reused; the image and text are set again on every call, so it
			// shows the current item.
			if (convertView == null){
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_grid_manager, null);
			}
			ImageView img = (ImageView)convertView.findViewById(R.id.img);
			TextView txt = (TextView)convertView.findViewById(R.id.txt);
			
			img.setImageResource(getItem(position).img_res);
			txt.setText(getItem(position).txt_res);
			return convertView;
		}
	}
	
}
