package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (the map service can't be had here): the
 * address found for a point; province and city are empty when none is known.
 */
public class ReverseGeoCodeResult {
    public static class AddressComponent {
        public String province = "";
        public String city = "";
    }

    private final AddressComponent addressDetail = new AddressComponent();

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
