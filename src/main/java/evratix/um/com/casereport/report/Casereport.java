/*
 * Screen for filing a case. It fills in the phone number from Settings and the position text from
 * the current address. The user picks a region from a popup and may pick a point on a map; the
 * form is then sent to the server as an EvtPara on a background task. Coordinates come from the
 * map pick if one was returned, otherwise from the latest GPS point, and stay unset if there is
 * neither. A successful report is saved locally as reportSuccess and unaccepted, and its
 * acceptance number is shown. A failure, including a thrown exception, shows the error text.
 */
package evratix.um.com.casereport.report;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import evratix.android.framework.map.MapValue;
import evratix.android.framework.utils.TextUtils;
import evratix.um.com.Settings;
import evratix.um.com.base.BaseActivity;
import evratix.um.com.data.CaseAccept;
import evratix.um.com.data.CaseType;
import evratix.um.com.data.DatabaseEvtRes;
import evratix.um.com.main.MainDialog;
import evratix.um.com.main.MainProessDialog;
import evratix.um.com.region.PopupWindowRegion;
import evratix.um.net.bus.GPSPoint;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.ServiceHandle;
import evratix.um.ssp.fs.R;
import gps.GpsTransfer;
import qmap.MapManager;
import qmap.QmapApi;
import qmap.location.LocationApi;

/**
 * 案件上报：联系人、电话、位置、描述、区域和坐标，上报成功后保存到本地
 */
public class Casereport extends BaseActivity implements OnClickListener, MapManager.OnCompletedListener {
	private EditText edt_linkman;
	private EditText edt_linkPhone;
	private EditText evtPos;
	private EditText evtDesc;
	private Button sp_distriction;
	private PopupWindowRegion region;
	// 地图选点，没有时取GPS位置
	private MapValue mapValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setUI runs, because its findViewById calls would otherwise
		// return null.
		setContentView(R.layout.casereport);
		setUI();
		initTitleBar();
	}

	private void initTitleBar() {
		mAbBottomBar.setVisibility(View.GONE);
		mAbTitleBar.setVisibility(View.VISIBLE);
		mAbTitleBar.setBackgroundResource(R.drawable.main_title_bar_bg);
		View titleView = LayoutInflater.from(this).inflate(
				R.layout.titile_bar_normal, null);
		titleView.findViewById(R.id.btn_left).setOnClickListener(this);
		titleView.findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		TextView txt_title =(TextView) titleView.findViewById(R.id.txt_title);
		txt_title.setText("案件上报");
		// Index 0 puts the custom title view ahead of any other child of the bar.
		mAbTitleBar.addView(titleView,0);
	}

	private void setUI() {
		edt_linkman = (EditText) findViewById(R.id.edt_linkman);
		edt_linkPhone = (EditText) findViewById(R.id.edt_linkPhone);
		// Only fills in the stored number; edits made here are not saved back to Settings.
		edt_linkPhone.setText(Settings.getInstance().TelNum);
		evtPos = (EditText) findViewById(R.id.evtPos);
		// 用当前定位的地址填写位置
		LocationApi.getAddr(this, evtPos);
		evtDesc = (EditText) findViewById(R.id.evtDesc);
		sp_distriction = (Button) findViewById(R.id.sp_distriction);
		sp_distriction.setOnClickListener(this);
		region = new PopupWindowRegion(this);
		region.setText(sp_distriction);
		findViewById(R.id.btn_check).setOnClickListener(this);
		findViewById(R.id.btn_report).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.sp_distriction:
			region.showAsDropDown(sp_distriction);
			break;
		case R.id.btn_check:
			// 地图选点，结果由MapManager交回
			MapManager.value.setOnCompletedListener(this);
			QmapApi.showMap(this);
			break;
		case R.id.btn_report:
			report();
			break;
		}
	}

	@Override
	public void onCompleted(MapValue mapValue) {
		// The pick is kept for the life of the activity; a later pick replaces it, and report uses
		// the latest one.
		this.mapValue = mapValue;
	}

	private void report() {
		// Only the description is required; the contact, phone, position and region may be left
		// empty.
		if (TextUtils.isEmpty(evtDesc.getText().toString())) {
			MainDialog.askYes(this, "请填写问题描述");
			return;
		}
		EvtPara para = new EvtPara();
		para.linkman = edt_linkman.getText().toString();
		para.linkPhone = edt_linkPhone.getText().toString();
		para.evtPos = evtPos.getText().toString();
		para.evtDesc = evtDesc.getText().toString();
		para.regionId = region.getMapId();
		if (mapValue != null) {
			// A map pick supplies only geoX and geoY, taken from the map value's fields; absX and
			// absY keep the values EvtPara starts with.
			para.geoX = mapValue.longitude_qq;
			para.geoY = mapValue.latitude_qq;
		} else {
			// Without a map pick, the last GPS point supplies both plane and geographic
			// coordinates; if there is no point, the report is sent without them.
			GPSPoint point = GpsTransfer.getGpsPoint();
			if (point != null) {
				para.absX = point.absX;
				para.absY = point.absY;
				para.geoX = point.geoX;
				para.geoY = point.geoY;
			}
		}
		new ReportAsyncTask().execute(para);
	}

	/**
	 * 后台上报，成功后保存为上报成功、未受理的事件，并显示受理号
	 */
	private class ReportAsyncTask extends AsyncTask<EvtPara, Void, EvtRes> {
		/**
		 * Saved in doInBackground so that onPostExecute can attach the submitted values to the
		 * stored result.
		 */
		private EvtPara para;

		@Override
		protected void onPreExecute() {
			Dialog dialog = MainProessDialog.createLoadingDialog(Casereport.this, "正在上报...", false, false);
			dialog.show();
		}

		@Override
		protected EvtRes doInBackground(EvtPara... params) {
			para = params[0];
			EvtRes res;
			try {
				res = ServiceHandle.ReportEvt(para);
			} catch (Exception e) {
				res = new EvtRes();
				res.isSuccess = false;
				// Any exception becomes an unsuccessful result carrying the exception text, so it
				// reaches the user as a message and does not end the task.
				res.errorMessage = e.toString();
			}
			return res;
		}

		@Override
		protected void onPostExecute(EvtRes res) {
			// The loading dialog closes before either message, whatever the outcome.
			MainProessDialog.dissMiss();
			if (res.isSuccess) {
				// Both fields must be set before insert, which reads the position, description and
				// result from evtPara and the state from caseAccept.
				res.caseAccept = CaseAccept.unaccepted;
				res.evtPara = para;
				DatabaseEvtRes.insert(res, CaseType.reportSuccess);
				MainDialog.askYes(Casereport.this, "上报成功，受理号：" + res.evtCode);
			} else {
				MainDialog.askYes(Casereport.this, res.errorMessage);
			}
		}
	}
}
