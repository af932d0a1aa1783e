/*
 * Carries the picked hospital's name and id, together with the ids of its province, city and
 * district. All five are set once by the constructor and read back through getters; no region
 * names are carried.
 */
package com.dralelin.doctor.event;

/**
 * The hospital picked in the hospital list, with the province, city and district it lies in.
 */
public class HospitalSelectedEvent {
    private String hospitalName;
    private String hospitalId;
    private String provinceId;
    private String cityId;
    private String districtId;

    /**
     * All five parameters are strings, so the compiler would not catch ids passed in the wrong
     * order.
     */
    public HospitalSelectedEvent(String hospitalName, String hospitalId, String provinceId, String cityId, String districtId) {
        this.hospitalName = hospitalName;
        this.hospitalId = hospitalId;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }
}
