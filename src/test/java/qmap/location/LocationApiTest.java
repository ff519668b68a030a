package qmap.location;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocationApiTest {
    @Test
    public void appStartsLocationAndGetAddrFillsField() throws Exception {
        assertTrue(LocationApi.isStarted()); // ApplicationCore启动
        Object manager = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(LocationApi.class, "mLocationClient"), "mLocationManager");
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "佛山市禅城区祖庙路");
        ShadowGeocoder geocoder = Shadow.extract(ReflectionHelpers.getField(manager, "geocoder"));
        geocoder.setFromLocation(Arrays.asList(address));

        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText edt = new EditText(activity);
        activity.setContentView(edt);
        LocationApi.getAddr(activity, edt);
        Location l = new Location("gps");
        l.setLatitude(23.03);
        l.setLongitude(113.12);
        ShadowLocationManager lm = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        lm.simulateLocation(l);
        for (int i = 0; i < 500 && edt.length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("佛山市禅城区祖庙路", edt.getText().toString());
    }
}
