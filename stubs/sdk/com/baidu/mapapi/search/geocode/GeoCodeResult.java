package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK's GeoCodeResult (the map service can't be had here): the answer to
 * an address-to-point lookup, which the app never asks for.
 */
public class GeoCodeResult {
}
