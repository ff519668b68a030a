// Stand-in for the Tencent location SDK, which no registry serves: one fix as the caller reads it.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getAddress();
}
