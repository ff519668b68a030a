/*
 * Runs the report-history request on a new thread and delivers the outcome to an AbHttpListener
 * through a Handler. The Handler is bound to the looper of the thread that constructs the object,
 * so callbacks run on that thread, the UI thread when built from an activity. Each instance keeps
 * one listener; calling findLogList again replaces it for any result still pending.
 */
package evratix.um.com.history;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ab.http.AbHttpListener;

import evratix.um.com.Settings;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.ServiceHandle;

/**
 * @类描述：历史查询
 */
public class GetListWeb {

	private Context mContext = null;

	// 异步处理接口
	AbHttpListener abHttpListener = null;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			EvtRes res = (EvtRes) msg.obj;
			if (res != null) {
				if (res.isSuccess) {
					// evtParaCol is passed on as is; ActivityHistory copies it and then clears it.
					abHttpListener.onSuccess(res.evtParaCol);
				} else {
					abHttpListener.onFailure(res.errorMessage);
				}
			} else {
				abHttpListener.onFailure("网络故障");
			}
		}
	};

	public GetListWeb(Context context) {
		mContext = context;
	}

	public static GetListWeb newInstance(Context context) {
		return new GetListWeb(context);
	}

	/**
	 * 查询日志列表
	 * 
	 * @param abHttpListener
	 */
	public void findLogList(AbHttpListener abHttpListener) {
		this.abHttpListener = abHttpListener;
		new Thread(new Runnable() {
			@Override
			public void run() {
				EvtRes res = null;
				try {
					EvtPara para = new EvtPara();
					para.linkPhone = Settings.getInstance().TelNum;
					res = ServiceHandle.GetReportHistry(para);

				} catch (Exception e) {
					res = new EvtRes();
					res.isSuccess = false;
					res.errorMessage = e.getMessage();
					e.printStackTrace();
					// The return does not skip the finally block, so the failure result built here
					// is still posted.
					return;
				} finally {

					if (res == null) {
						res = new EvtRes();
						res.isSuccess = false;
						res.errorMessage = "网络故障";
					}
					Message msg = new Message();
					msg.obj = res;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
}
