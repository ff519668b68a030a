/*
 * Shows a list of info entries, each an icon paired by index with a string from the info string
 * array, and opens WebViewActivity for the tapped row. onActivityCreated fills mData through
 * getData and then attaches an InfoAdapter, which reads mData for the count and for every row. The
 * tapped row's position is passed to the activity as the extra "position".
 */
package evratix.um.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evratix.um.com.base.BaseFragment;
import evratix.um.com.main.GridItem2;
import evratix.um.com.main.WebViewActivity;
import evratix.um.ssp.fs.R;

public class InfoFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	
	private ListView mList = null;
	private List<GridItem2> mData = new ArrayList<GridItem2>();
	
	/**
	 * Icons are matched by index to the strings of R.array.info; getData reads imgArray[i] for
	 * each string, so more than five strings would run past the end of this array.
	 */
	private int[] imgArray = { R.drawable.info_icon_share,
			R.drawable.info_icon_total,
			R.drawable.info_icon_bbs,
			R.drawable.info_icon_people,
			R.drawable.info_icon_camera
	};
	private String[] txtArray = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mData is cleared first, so a rebuilt view does not get a second set of items.
		mData.clear();
		getData();
		// The list is found through the activity's view tree, under layout_info, not through the
		// view this fragment returned.
		mList = (ListView)getActivity().findViewById(R.id.layout_info).findViewById(R.id.list_info);
		mList.setAdapter(new InfoAdapter());
		mList.setOnItemClickListener(this);
	}
	
	private void getData(){
		txtArray = getResources().getStringArray(R.array.info);
		for (int i = 0; i < txtArray.length; i++){
			GridItem2 item = new GridItem2();
			item.img_res = imgArray[i];
			item.txt_res = txtArray[i];
			mData.add(item);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.getActivity(),WebViewActivity.class);
		// The receiving activity gets the row index, from 0 up to one less than the number of
		// strings.
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
	protected class InfoAdapter extends BaseAdapter{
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
			// Every row reports id 0, so only the position tells rows apart in onItemClick.
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is; both the image and the text are set on every call,
			// so it never shows the previous row's content.
			if (convertView == null){
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_info, null);
			}
			ImageView img = (ImageView)convertView.findViewById(R.id.img_info);
			TextView txt = (TextView)convertView.findViewById(R.id.txt_info);
			
			img.setImageResource(getItem(position).img_res);
			txt.setText(getItem(position).txt_res);
			return convertView;
		}
	}
}
