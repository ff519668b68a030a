/*
 * Periodic job that asks the server about locally stored, successfully reported cases and marks
 * them accepted once the server returns flow information. start registers the instance with
 * GlobalTimer using a 10 second delay and a 5 minute period. Each run reads the reportSuccess
 * records from DatabaseEvtRes and calls queryCase for each.
 */
package evratix.um.com.casereport;

import evratix.framework.commonModel.GlobalTimer;
import evratix.um.com.data.CaseAccept;
import evratix.um.com.data.CaseType;
import evratix.um.com.data.DatabaseEvtRes;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.EvtRes;
import evratix.um.net.srv.EvtResList;
import evratix.um.net.srv.ServiceHandle;

public class CaseDatabaseTimer implements GlobalTimer.ThreadTaskRunnable {

    public void start() {
        GlobalTimer.value.setTimerSchedule(this, delay, period);
    }

    long period = 1000 * 60 * 5;// 5分种
    long delay = 1000 * 10;// 10秒

    @Override
    public void run(GlobalTimer.ThreadTask task) {
        // 获取所有上报成功的事件
        EvtResList evtResList = DatabaseEvtRes.getValue(CaseType.reportSuccess);
        for (EvtRes evtRes : evtResList) {
            // 把当前所有上报成功的事件，查询一次
            queryCase(evtRes);
        }
    }

    private void queryCase(EvtRes evtRes) {
        EvtPara evtPara = new EvtPara();
        evtPara.evtCode = evtRes.evtCode;
        try {
            // 尚未受理的才查询
            if (evtRes.caseAccept != CaseAccept.accepted) {
                EvtRes item = ServiceHandle.GetEvtInfo(evtPara);
                // 如果有流程信息，更新数据库
                if (item != null && item.flowInfos.size() != 0) {
                    // 获取后更新这条数据的状态，改为已受理
                    item.evtCode = evtRes.evtCode;
                    DatabaseEvtRes.update(item.evtCode,
                            CaseAccept.accepted);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
