/*
 * Renders EvtPara rows for the history list, reusing inflated item views through a ViewHolder kept
 * in the view's tag. An item with handleType -1 is shown as the "no data" layout; every other item
 * becomes one text block of labelled fields. Both views live in each item layout, and only their
 * visibility changes between the two cases.
 */
package evratix.um.com.history;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import evratix.um.net.srv.EvtPara;
import evratix.um.ssp.fs.R;

public class HistoryAdapter extends ArrayAdapter<EvtPara> {

	private static int textViewResourceId = R.layout.activity_history_item;

	private LayoutInflater mInflater = null;

	public HistoryAdapter(Context context, List<EvtPara> objects) {
		super(context, textViewResourceId, objects);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(textViewResourceId, null);
			holder.txt_desc = (TextView) convertView
					.findViewById(R.id.txt_desc);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.layout_bottom);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		EvtPara info = getItem(position);
		// Placeholder row added by ActivityHistory.setNull; no text is built for it.
		if (info.handleType == -1) {
			holder.txt_desc.setVisibility(View.GONE);
			holder.layout.setVisibility(View.VISIBLE);
			return convertView;
		}

		// The acceptance number is always written; contact, phone and report date are added only
		// when non-empty, each on its own line. E.g. with no contact: 受理号：A1\r\n电话：123\r\n上报时间：D,
		// with no line break after the date.
		StringBuffer sb = new StringBuffer();
		sb.append("受理号：").append(info.evtCode).append("\r\n");
		if (!TextUtils.isEmpty(info.linkman)) {
			sb.append("联系人：").append(info.linkman).append("\r\n");
		}
		if (!TextUtils.isEmpty(info.linkPhone)) {
			sb.append("电话：").append(info.linkPhone).append("\r\n");
		}
		if (!TextUtils.isEmpty(info.ReportDate)) {
			sb.append("上报时间：").append(info.ReportDate);
		}

		// Both visibilities are set in each branch because a recycled view may still be in the
		// placeholder state.
		holder.txt_desc.setVisibility(View.VISIBLE);
		holder.layout.setVisibility(View.GONE);
		holder.txt_desc.setText(sb.toString());
		holder.txt_desc.setTextColor(Color.BLACK);
		return convertView;
	}

	private class ViewHolder {
		/** 投诉记录描述 */
		public TextView txt_desc;
		/** 尚无数据 */
		public LinearLayout layout;
	}

}
