/*
 * Lets the presenter get the verification activity it works on.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

public interface IdentityCheckActivityProvider {

    IdentityCheckActivity getActivity();

}
