/*
 * Screen that lists locally stored, successfully reported complaint cases and lets the user check
 * or delete each one. onCreate fills the list from DatabaseEvtRes, shows a frameless hint dialog
 * that a background thread closes after about two seconds through mHandler, and builds the title
 * bar. Tapping a row runs HistoryCaseAsyncTask, which fetches the case, maps the returned status
 * text to a CaseAccept value stored in the database, and reloads the list. A row's delete button
 * asks for confirmation, then drops the case from the list, its attachments and its database
 * record.
 */
package evratix.um.com.casereport.history;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import evratix.android.framework.utils.DialogUtils;
import evratix.um.com.base.BaseActivity;
import evratix.um.com.data.CaseAccept;
import evratix.um.com.data.CaseType;
import evratix.um.com.data.DatabaseAttach;
import evratix.um.com.data.DatabaseEvtRes;
import evratix.um.com.main.MainDialog;
import evratix.um.net.srv.AttachInfo;
import evratix.um.net.srv.AttachInfoCollection;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.EvtResList;
import evratix.um.net.srv.ServiceHandle;
import evratix.um.ssp.fs.R;

public class QuestionSearch extends BaseActivity implements OnClickListener,OnItemClickListener{
	private ListView mListView;
	private QuestionSearchAdapter adapter;
	private ProgressDialog pDialog;
	private EvtResList objects=new EvtResList();
	/**
	 * The activity itself, used as the dialog context and for the isFinishing checks in the async
	 * task.
	 */
	private QuestionSearch historyCase=this;
	/**
	 * Set on each row tap; -1 means no row has been tapped yet.
	 */
	private int currentPosition=-1;
	private String currentEvtCode="";
	private Dialog mToast;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_search);
		setUI();
		initTitleBar();
	}
	
	private void initTitleBar() {
		// Hides the bottom bar and adds the title view at index 0; the left button closes the
		// screen, and the right one stays INVISIBLE so it still takes layout space.
		mAbBottomBar.setVisibility(View.GONE);
		mAbTitleBar.setVisibility(View.VISIBLE);
		mAbTitleBar.setBackgroundResource(R.drawable.main_title_bar_bg);
		View titleView = LayoutInflater.from(this).inflate(
				R.layout.titile_bar_normal, null);
		titleView.findViewById(R.id.btn_left).setOnClickListener(this);
		titleView.findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		TextView txt_title =(TextView) titleView.findViewById(R.id.txt_title);
		txt_title.setText("投诉查询");
		mAbTitleBar.addView(titleView,0);
	}
	
	private void setUI() {
		// Only reportSuccess cases are listed. The adapter reads the objects field directly, so
		// replacing that field requires notifying the adapter.
		objects = DatabaseEvtRes.getValue(CaseType.reportSuccess);
		mListView=(ListView) findViewById(R.id.historycase_listview);
		mListView.setOnItemClickListener(this);
		adapter=new QuestionSearchAdapter();
		mListView.setAdapter(adapter);
		mToast=new Dialog(historyCase, R.style.Dialog_No_Frame);
		mToast.setContentView(R.layout.toast_question_search);
		mToast.show();
		
		 // The sleep runs off the UI thread. The dismissal is posted through mHandler, which is
		 // created with the activity, so the dialog is closed on that thread.
		 new Thread(){  
		        public void run() {  
		           try {  
		                Thread.sleep(2000);  
		            } catch (InterruptedException e) {  
		                e.printStackTrace();  
		            }  
		            
		            mHandler.sendEmptyMessage(0); 
		        };  
		    }.start();

	}
	
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			if(mToast !=null&&mToast.isShowing()){
				mToast.dismiss();
			}
		}
	};

	
	private void notifyDataSetChanged() {
		// Creates the adapter if none exists; otherwise it only tells the list to redraw from the
		// current objects.
		if (adapter == null) {
			adapter = new QuestionSearchAdapter();
			mListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Renders each EvtRes in objects as a numbered row; the displayed order is position+1, so the
	 * first row shows 1.
	 */
	class QuestionSearchAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return objects.size();
		}

		@Override
		public EvtRes getItem(int position) {
			return objects.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its old texts. txt_state and txt_event_code are cleared below so
			// that an unknown status shows blank and only dealt cases show a result.
			if (null == convertView) {
				convertView = LayoutInflater.from(QuestionSearch.this).inflate(
						R.layout.item_question_search, null);
			}
			TextView txt_accept_code = (TextView) convertView.findViewById(R.id.txt_accept_code);
			TextView txt_addr = (TextView) convertView.findViewById(R.id.txt_addr);
			TextView txt_question = (TextView) convertView.findViewById(R.id.txt_question);
			TextView txt_state = (TextView) convertView.findViewById(R.id.txt_state);
			TextView txt_event_code = (TextView) convertView.findViewById(R.id.txt_event_code);
			TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
			TextView txt_order = (TextView) convertView.findViewById(R.id.txt_order);
			ImageButton btnButton = (ImageButton) convertView.findViewById(R.id.btn_history_evtCode);

			EvtRes item = getItem(position);

			txt_state.setText("");
			txt_event_code.setText("");
				txt_order.setText(String.valueOf(position+1));
				// Status text comes from caseAccept; only dealing and finished rows also show
				// evtPara.evtResult.
				if (item.caseAccept == CaseAccept.unaccepted) {
					txt_state.setText("未受理");
				} else if (item.caseAccept == CaseAccept.notaccepted) {
					txt_state.setText("不受理");
				} else if (item.caseAccept == CaseAccept.dealing) {
					txt_state.setText("在办");
					txt_event_code.setText(item.evtPara.evtResult);
				} else if (item.caseAccept == CaseAccept.finished) {
					txt_state.setText("已办结");
					txt_event_code.setText(item.evtPara.evtResult);
				}
				txt_accept_code.setText(item.evtCode);
				txt_addr.setText(item.evtPara.evtPos);
				txt_time.setText(item.datetime);
				// The tag carries the row's case to the click handler, which reads it back with
				// getTag.
				btnButton.setTag(item);
				txt_question.setText(item.evtPara.evtDesc);
				btnButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						final EvtRes evtRes=(EvtRes) v.getTag();
							MainDialog.show(QuestionSearch.this, "确定删除吗？", new OnClickListener() {
								@Override
								public void onClick(View v) {
									// The loop stops right after remove, so iteration never
									// continues over the modified list.
									for (EvtRes eRes : objects) {
										if (evtRes.equals(eRes)) {
											objects.remove(eRes);
											delete(eRes);
											notifyDataSetChanged();
											break;
										}
									}
									MainDialog.setDismiss();
								}
							});
					}
				});
			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		currentPosition=position;
		// Only evtCode is sent to the server; the rest of EvtPara keeps its defaults.
		currentEvtCode=adapter.getItem(position).evtCode;
		EvtPara para=new EvtPara();
		para.evtCode=adapter.getItem(position).evtCode;
		new HistoryCaseAsyncTask().execute(para);
	}
	
	

	
	 /**
     * 得到dialog
     */
    private void setpDialog() {
        // The loading dialog is created once and reused by every task.
        if (pDialog == null) {
            pDialog = DialogUtils.getDialogLoading(this);
        }
    }
    
    /**
     * 任务处理
     * <p/>
     */
    private class HistoryCaseAsyncTask extends AsyncTask<EvtPara, Void, EvtRes> {

        /**
         * Constructing the task makes sure pDialog exists before onPreExecute shows it.
         */
        public HistoryCaseAsyncTask() {
            setpDialog();
        }

        @Override
        protected EvtRes doInBackground(EvtPara... params) {
        	EvtPara para=params[0];
            EvtRes res;
            try {
                res = ServiceHandle.GetEvtInfo(para);
            } catch (Exception e) {
                res = new EvtRes();
                res.isSuccess = false;
                res.errorMessage = e.toString();
            }
            return res;
        }

        @Override
        protected void onPostExecute(EvtRes res) {
            super.onPostExecute(res);
            // The dialog is dismissed only while the activity is still alive.
            if (!historyCase.isFinishing()) {
                pDialog.dismiss();
            }

            if (res != null) {
                if (res.isSuccess) {
	                // The server's status text selects the stored state: 未受理 and 不受理 store
	                // evtResult, while 在办 and 已办结 store Summary. Any other text updates nothing,
	                // but the list is still reloaded.
	                if (res.evtPara.evtResult.equals("未受理")) {
	                    DatabaseEvtRes.update(res.evtPara.evtCode, CaseAccept.unaccepted,res.evtPara.evtResult);
	                } else if (res.evtPara.evtResult.equals("不受理")) {
	                    DatabaseEvtRes.update(res.evtPara.evtCode, CaseAccept.notaccepted,res.evtPara.evtResult);
	                } else if (res.evtPara.evtResult.equals("在办")) {
	                	DatabaseEvtRes.update(res.evtPara.evtCode, CaseAccept.dealing,res.evtPara.Summary);
	                } else if (res.evtPara.evtResult.equals("已办结")) {
	                	DatabaseEvtRes.update(res.evtPara.evtCode, CaseAccept.finished,res.evtPara.Summary);
	                }
	                if (adapter == null || historyCase == null) {
	                    return;
	                }
            		// The list is reloaded from the database rather than edited in place, so the
            		// rows show the state just written.
            		objects = DatabaseEvtRes.getValue(CaseType.reportSuccess);
	                adapter.notifyDataSetChanged();
                } else {
                    MainDialog.askYes(QuestionSearch.this, res.errorMessage);
                }
            } else {
            	if (!historyCase.isFinishing()) {
            		MainDialog.askYes(QuestionSearch.this, "网络故障");
				}
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
        }
    }
    
    
    //删除附件及本地事件记录
  	private void delete(EvtRes item) {
  		
  		// Each attachment is deleted through its own delete call before the database rows keyed by
  		// the same evtCode are removed.
  		AttachInfoCollection aCollection = DatabaseAttach.getValue(item.evtCode);
  		if (aCollection != null && aCollection.size() != 0) {
  			for (AttachInfo attachInfo : aCollection) {
  				attachInfo.delete();
  			}
  		}
  		// Attachment rows go before the case row; both are keyed by evtCode.
  		DatabaseAttach.delete(item.evtCode);
  		DatabaseEvtRes.delete(item.evtCode);
  	}
}
