package evratix.um.com.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import evratix.testhost.LocalServer;
import evratix.um.com.main.MainDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTimerTest {
    private LocalServer srv;

    @After
    public void stop() {
        MainDialog.setDismiss();
        srv.server.stop();
    }

    private AlertDialog check(String serverVersion, Activity a) throws Exception {
        srv = new LocalServer(serverVersion);
        new UpdateTimer(a).run(null);
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerServerVersionOpensTheUpdateDialog() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog d = check("1.1", a);
        assertTrue(String.valueOf(shadowOf(d).getMessage()).contains("1.1"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://127.0.0.1:" + srv.server.getPort() + "/UM.PDAService/Update/1.1.apk",
                i.getDataString());
    }

    @Test
    public void theSameVersionOpensNothing() throws Exception {
        assertNull(check("1.0", Robolectric.buildActivity(Activity.class).setup().get()));
    }
}
