/*
 * Checks that the settings screen shows the saved address and saves an edited port and phone.
 * ServiceHandle must then reach the server at that saved address with that phone.
 */
package evratix.um.com.main;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evratix.testhost.LocalServer;
import evratix.um.com.Settings;
import evratix.um.net.srv.EvtPara;
import evratix.um.net.srv.ServiceHandle;
import evratix.um.ssp.fs.R;

@RunWith(RobolectricTestRunner.class)
public class ClientSetTest {
    @Test
    public void savedAddressIsWhereServiceHandleGoes() throws Exception {
        LocalServer srv = new LocalServer("1.0", "case\t7\t13700000000");
        try {
            Settings s = Settings.getInstance();
            // Port 1 is not the server's port, so the history request below only succeeds if the
            // screen's save wrote the new port.
            s.ServerPort = 1;
            s.save();
            ClientSet a = Robolectric.buildActivity(ClientSet.class).setup().get();
            EditText port = (EditText) a.findViewById(R.id.txtPort);
            assertEquals("1", port.getText().toString());
            assertEquals("127", ((EditText) a.findViewById(R.id.txtIP1)).getText().toString());
            port.setText(String.valueOf(srv.server.getPort()));
            ((EditText) a.findViewById(R.id.txtDh)).setText("13700000000");
            a.findViewById(R.id.btnSave).performClick();
            assertTrue(a.isFinishing());

            EvtPara p = new EvtPara();
            p.linkPhone = Settings.getInstance().TelNum;
            // The server holds one case under this phone, so getting its number 7 back shows that
            // the saved phone and address were used.
            assertEquals("7", ServiceHandle.GetReportHistry(p).evtParaCol.get(0).evtCode);
        } finally {
            srv.server.stop();
        }
    }
}
