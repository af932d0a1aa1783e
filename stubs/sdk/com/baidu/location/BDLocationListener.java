package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (a device location service that can't be
 * had here): receives each fix of a started {@link LocationClient}.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
