package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (a map service that can't be had here). It knows the
 * addresses put in its table with {@link #putAddress} (for tests); a reverse lookup answers, on the
 * main looper, with the nearest known place within 0.1 degree, or an empty address.
 */
public class GeoCoder {
    private static final double NEAR = 0.1;
    private static final Map<LatLng, String[]> places = new LinkedHashMap<>();

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Records that the point (latitude, longitude) lies in the given province and city. */
    public static synchronized void putAddress(double latitude, double longitude, String province, String city) {
        places.put(new LatLng(latitude, longitude), new String[]{province, city});
    }

    public static synchronized void clearAddresses() {
        places.clear();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(lookUp(option.location));
        final OnGetGeoCoderResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onGetReverseGeoCodeResult(result);
                }
            });
        }
        return true;
    }

    private static synchronized ReverseGeoCodeResult.AddressComponent lookUp(LatLng point) {
        String[] best = {"", ""};
        double bestDistance = NEAR;
        for (Map.Entry<LatLng, String[]> place : places.entrySet()) {
            LatLng at = place.getKey();
            double distance = Math.max(Math.abs(at.latitude - point.latitude), Math.abs(at.longitude - point.longitude));
            if (distance <= bestDistance) {
                best = place.getValue();
                bestDistance = distance;
            }
        }
        return new ReverseGeoCodeResult.AddressComponent(best[0], best[1]);
    }
}
