package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (a map service that can't be had here): it knows no
 * place, so a reverse lookup answers, on the main looper, with an empty address.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult());
            }
        });
        return true;
    }
}
