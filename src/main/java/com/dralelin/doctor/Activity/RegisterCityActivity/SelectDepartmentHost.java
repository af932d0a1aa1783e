/*
 * Supplies the SelectDepartmentActivity instance through one getter method.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface SelectDepartmentHost {
    SelectDepartmentActivity getSelectDepartmentActivity();
}
