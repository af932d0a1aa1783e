package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener (the map service can't be had here):
 * receives the answers of a {@link GeoCoder}.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
