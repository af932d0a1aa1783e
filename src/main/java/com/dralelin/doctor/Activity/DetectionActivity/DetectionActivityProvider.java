/*
 * Hands a presenter the DetectionActivity it drives, through one getter.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

public interface DetectionActivityProvider {
    DetectionActivity getActivity();
}
