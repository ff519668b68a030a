/*
 * Checks that the view given to CustomToast's static setContentView is the view of the toast that
 * show displays. It also checks that the duration passed to show is the one the toast carries,
 * read back through Robolectric's latest-toast record.
 */
package evratix.um.com.casereport;

import static org.junit.Assert.*;

import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {
    @Test
    public void showsTheGivenView() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CustomToast.setContentView(view);
        CustomToast.show(Toast.LENGTH_LONG);
        Toast shown = ShadowToast.getLatestToast();
        assertSame(view, shown.getView());
        assertEquals(Toast.LENGTH_LONG, shown.getDuration());
    }
}
