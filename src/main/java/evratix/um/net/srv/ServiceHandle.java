package evratix.um.net.srv;

/**
 * SKELETON: to be filled under issue 4.
 */
public class ServiceHandle {
    public static EvtRes GetReportHistry(EvtPara para) throws Exception {
        throw new UnsupportedOperationException();
    }

    public static EvtRes GetEvtInfo(EvtPara para) throws Exception {
        throw new UnsupportedOperationException();
    }

    public static EvtRes ReportEvt(EvtPara para) throws Exception {
        throw new UnsupportedOperationException();
    }
}
