package evratix.testhost;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import evratix.um.com.Settings;
import evratix.um.ssp.fs.R;
import server.StandInServer;

/** The stand-in server on a free loopback port with a temp data file; Settings point at it. */
public class LocalServer {
    public static final String PHONE = "13800000001";
    public final File data;
    public final StandInServer server;

    public LocalServer(String version, String... lines) throws Exception {
        data = File.createTempFile("server", ".txt");
        data.deleteOnExit();
        Files.write(data.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        server = new StandInServer(0, data, version);
        Settings s = Settings.getInstance();
        s.ServerIP = "127.0.0.1";
        s.ServerPort = server.getPort();
        s.TelNum = PHONE;
        s.save();
    }

    public void add(String line) throws Exception {
        Files.write(data.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }

    /** Idles the main looper until done holds (background threads post back to it). */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** What a user sees: the view is shown, with a non-zero height, below the screen's title bar. */
    public static void assertShownBelowTitleBar(Activity a, View v) {
        Rect bar = new Rect(), shown = new Rect();
        a.findViewById(R.id.btn_left).getGlobalVisibleRect(bar);
        assertTrue(v.getGlobalVisibleRect(shown) && shown.top >= bar.bottom);
    }
}
