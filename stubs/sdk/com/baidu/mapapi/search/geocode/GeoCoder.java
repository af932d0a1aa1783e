package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (a map service that can't be had here): it knows the
 * addresses set with setAddress, and a reverse lookup answers, on the main looper, with the address
 * set for that point, or an empty one.
 */
public class GeoCoder {
    private static final Map<String, String[]> addresses = new HashMap<>();
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Sets the province and city of the point. */
    public static void setAddress(LatLng point, String province, String city) {
        // The key is the string form of both coordinates, so only the exact same point finds an
        // address, whereas the Baidu SDK asks its server about any point.
        addresses.put(point.latitude + "," + point.longitude, new String[] {province, city});
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        final String[] address = addresses.get(option.location.latitude + "," + option.location.longitude);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                if (address != null) {
                    result.getAddressDetail().province = address[0];
                    result.getAddressDetail().city = address[1];
                }
                target.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
