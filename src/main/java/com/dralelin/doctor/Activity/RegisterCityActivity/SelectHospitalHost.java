/*
 * Supplies the SelectHospitalActivity instance through one getter method.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface SelectHospitalHost {
    SelectHospitalActivity getSelectHospitalActivity();
}
