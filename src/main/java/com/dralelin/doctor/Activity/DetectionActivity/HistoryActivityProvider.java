/*
 * Hands a presenter the HistoryActivity it drives, through one getter.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

public interface HistoryActivityProvider {
    HistoryActivity getActivity();
}
