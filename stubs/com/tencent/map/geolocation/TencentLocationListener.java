// Stand-in for the Tencent location SDK, which no registry serves: receives each new fix.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location);
}
