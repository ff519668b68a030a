/*
 * Lets code that still uses the deprecated GpsStatus API run under Robolectric. Every GnssStatus a
 * test simulates is remembered, and getGpsStatus builds a GpsStatus from the latest one. Adding a
 * listener reports success but keeps nothing.
 */
package evratix.testhost;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test host only: LocationManager's GpsStatus calls as they work on the devices the app targets
 * (API 30 and below), built from the last GnssStatus the host simulated.
 */
@Implements(LocationManager.class)
public class ShadowGpsLocationManager extends ShadowLocationManager {
    private GnssStatus lastGnssStatus;

    @Override
    public void simulateGnssStatus(GnssStatus status) {
        // Stored before super notifies callbacks, so a callback that calls getGpsStatus already
        // sees this status.
        lastGnssStatus = status;
        super.simulateGnssStatus(status);
    }

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    }

    @Implementation
    protected GpsStatus getGpsStatus(GpsStatus status) {
        // Before any status is simulated, an empty GpsStatus is returned rather than null; both
        // factories are hidden framework methods, so they are reached by reflection.
        if (lastGnssStatus == null) {
            return ReflectionHelpers.callStaticMethod(GpsStatus.class, "createEmpty");
        }
        return ReflectionHelpers.callStaticMethod(GpsStatus.class, "create",
                ClassParameter.from(GnssStatus.class, lastGnssStatus), ClassParameter.from(int.class, 0));
    }
}
