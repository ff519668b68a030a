/*
 * Queries the handling details for one tapped EvtPara in the background and shows evtResult, or
 * the error message, in a dialog. Exceptions and null replies are turned into failed results, so
 * onPostExecute always has an EvtRes to read.
 */
package evratix.um.com.history;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import evratix.um.com.main.MainDialog;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.ServiceHandle;

public class SearchAsyncTask extends AsyncTask<EvtPara, Void, EvtRes> {
	private ActivityHistory wThis;
	private Dialog pDialog = null;

	public SearchAsyncTask(Context context, Dialog pDialog) {
		wThis = (ActivityHistory) context;
		this.pDialog = pDialog;
	}

	@Override
	protected EvtRes doInBackground(EvtPara... params) {
		EvtRes res = null;

		// Only the first parameter is used; execute must be given at least one EvtPara.
		EvtPara para = params[0];
		try {

			res = ServiceHandle.GetEvtInfo(para);
			if (res != null) {
				return res;
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = new EvtRes();
			res.isSuccess = false;
			res.errorMessage = e.getMessage();
		} finally {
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

			// A successful reply is read through evtPara, not evtParaCol as in the list request.
			MainDialog.askYes(wThis, result.evtPara.evtResult);
		} else {
			MainDialog.askYes(wThis, result.errorMessage);
		}
	}

}
