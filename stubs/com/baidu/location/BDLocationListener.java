// Stand-in for the Baidu location SDK, which no registry serves: receives each new fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
