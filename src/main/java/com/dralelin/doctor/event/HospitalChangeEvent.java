/*
 * A read-only holder for the province, city and district of a location. Each is a name and id pair
 * of strings, exposed through getters.
 */
package com.dralelin.doctor.event;

/**
 * A changed location of the hospital: province, city and district, each with name and id.
 */
public class HospitalChangeEvent {
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String districtName;
    private String districtId;

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictId() {
        return districtId;
    }
}
