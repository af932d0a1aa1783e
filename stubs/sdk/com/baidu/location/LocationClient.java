package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device location service that can't be had
 * here): the device's fix is the one set with setFix; until one is set there is none and nothing is
 * reported. After start() the listeners get the fix on the main looper, then one every scanSpan ms
 * while started.
 */
public class LocationClient {
    private static BDLocation fix;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            for (BDLocationListener listener : listeners) {
                if (fix != null) {
                    listener.onReceiveLocation(fix);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here, whereas the Baidu SDK's client uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    /** Sets the device's fix, or none with null. */
    public static void setFix(BDLocation fix) {
        LocationClient.fix = fix;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
