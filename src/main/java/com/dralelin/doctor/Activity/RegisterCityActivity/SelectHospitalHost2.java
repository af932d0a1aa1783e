/*
 * Supplies the SelectHospitalActivity2 instance through one getter method.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface SelectHospitalHost2 {
    SelectHospitalActivity2 getSelectHospitalActivity2();
}
