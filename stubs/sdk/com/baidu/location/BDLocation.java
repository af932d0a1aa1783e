package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (a device location service that can't be had
 * here): one fix.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
