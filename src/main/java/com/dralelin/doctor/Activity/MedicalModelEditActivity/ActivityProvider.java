/*
 * Gives the presenter the template edit screen it works on.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

/**
 * Activity 实例提供者接口
 */
public interface ActivityProvider {

    MedicalModelEditActivity getActivity();
}
