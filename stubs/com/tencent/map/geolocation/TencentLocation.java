package com.tencent.map.geolocation;

/**
 * SKELETON: to be filled under issue 8.
 */
public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getAddress();
}
