// Stand-in for the Baidu location SDK, which no registry serves: the options LocationClient reads
// (scan span, address type); the others have no effect on the platform GPS provider it uses.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    String addrType;

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    public void disableCache(boolean disable) {
    }

    public void setServiceName(String name) {
    }

    public void setPoiExtraInfo(boolean extra) {
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setTimeOut(int timeOut) {
    }

    public void setPriority(int priority) {
    }
}
