package evratix.um.net.srv;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evratix.testhost.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceHandleTest {
    @Test
    public void reportsGetNewNumbersAndEditsOfTheDataFileAreRead() throws Exception {
        LocalServer srv = new LocalServer("1.0");
        try {
            EvtPara p = new EvtPara();
            p.linkPhone = LocalServer.PHONE;
            p.evtDesc = "路灯不亮\n\t两盏";
            EvtRes a = ServiceHandle.ReportEvt(p);
            EvtRes b = ServiceHandle.ReportEvt(p);
            assertTrue(a.isSuccess);
            assertNotEquals(a.evtCode, b.evtCode);
            assertNotNull(a.datetime);
            EvtParaCollection col = ServiceHandle.GetReportHistry(p).evtParaCol;
            assertEquals(2, col.size());
            assertEquals("路灯不亮  两盏", col.get(0).evtDesc);

            p.evtCode = a.evtCode;
            EvtRes info = ServiceHandle.GetEvtInfo(p);
            assertEquals("未受理", info.evtPara.evtResult);
            assertEquals(0, info.flowInfos.size());

            List<String> lines = Files.readAllLines(srv.data.toPath(), StandardCharsets.UTF_8);
            String[] row = lines.get(0).split("\t", -1);
            row[7] = "在办";
            row[8] = "已派街道";
            lines.set(0, String.join("\t", row));
            lines.add("flow\t" + a.evtCode + "\t街道受理");
            Files.write(srv.data.toPath(), lines, StandardCharsets.UTF_8);
            info = ServiceHandle.GetEvtInfo(p);
            assertEquals("在办", info.evtPara.evtResult);
            assertEquals("已派街道", info.evtPara.Summary);
            assertEquals(Arrays.asList("街道受理"), info.flowInfos);

            p.evtCode = "0";
            info = ServiceHandle.GetEvtInfo(p);
            assertFalse(info.isSuccess);
            assertNotNull(info.errorMessage);
        } finally {
            srv.server.stop();
        }
    }
}
