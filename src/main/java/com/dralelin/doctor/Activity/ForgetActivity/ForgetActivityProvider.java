/*
 * Hands a presenter the ForgetActivity it drives, through one getter.
 */
package com.dralelin.doctor.Activity.ForgetActivity;

public interface ForgetActivityProvider {
    ForgetActivity getActivity();
}
