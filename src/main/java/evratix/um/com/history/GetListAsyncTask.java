/*
 * Fetches the report history for the phone number in Settings on a background thread and pushes it
 * into ActivityHistory, showing the given dialog during the call. Any exception or null reply
 * becomes a failed EvtRes, so onPostExecute always gets a result.
 */
package evratix.um.com.history;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import evratix.um.com.Settings;
import evratix.um.com.main.MainDialog;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.ServiceHandle;

public class GetListAsyncTask extends AsyncTask<Void, Void, EvtRes> {
	private ActivityHistory wThis;
	private Dialog pDialog = null;

	public GetListAsyncTask(Context context, Dialog pDialog) {
		// The context must be an ActivityHistory; any other type fails this cast at construction.
		wThis = (ActivityHistory) context;
		this.pDialog = pDialog;
	}

	@Override
	protected EvtRes doInBackground(Void... arg0) {

		EvtRes res = null;
		try {
			EvtPara para = new EvtPara();
			para.linkPhone = Settings.getInstance().TelNum;
			res = ServiceHandle.GetReportHistry(para);
			if (res != null) {
				return res;
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = new EvtRes();
			res.isSuccess = false;
			res.errorMessage = e.getMessage();
		} finally {
			// Also reached after an exception, but then res is already set; only a null reply gets
			// the network-failure message.
			if (res == null) {
				res = new EvtRes();
				res.isSuccess = false;
				res.errorMessage = "网络故障";
			}
		}

		return res;
	}

	@Override
	protected void onPreExecute() {
		pDialog.show();
	}

	@Override
	protected void onPostExecute(EvtRes result) {
		pDialog.hide();
		if (result.isSuccess) {

			wThis.notifyDataSetInvalidated(result.evtParaCol);

		} else {
			MainDialog.askYes(wThis, result.errorMessage);
		}
	}
}
