package qmap.map;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * SKELETON: to be filled under issue 8.
 */
public class MapActivityBase extends Activity {
    protected MapView mMapView;
    protected MapController mapController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void myLocation(TencentLocation location) {
    }
}
