package evratix.um.com.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

	@Test
	public void serviceStartsGpsAndStopsIt() {
		ShadowLocationManager lm = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		int before = lm.getLocationRequests(LocationManager.GPS_PROVIDER).size();
		ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
		assertEquals(before + 1, lm.getLocationRequests(LocationManager.GPS_PROVIDER).size());
		service.destroy();
		assertEquals(before, lm.getLocationRequests(LocationManager.GPS_PROVIDER).size());
	}
}
