/*
 * Declares a single no-argument refreshData callback with no return value.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface Refreshable {
    void refreshData();
}
