/*
 * Hands a presenter the MedicalModelActivity it should drive.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

public interface ActivityProvider {
    MedicalModelActivity getActivity();
}
