package com.baidu.location;

/**
 * SKELETON: to be filled under issue 8.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
