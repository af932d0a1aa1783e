package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (a device location service that can't
 * be had here): the settings of a {@link LocationClient}. Only the scan span changes what the
 * stand-in does (a fix every scanSpan ms when it is at least 1000, else a single fix); the other
 * settings are accepted and have nothing to act on here.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    /**
     * Ignored here, so fixes come back exactly as set with setFix; the Baidu SDK converts its
     * fixes to the named coordinate type.
     */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
    }

    public void setPriority(int priority) {
    }
}
