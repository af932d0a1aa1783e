/*
 * Supplies the RegisterActivity whose views RegisterPresenterImpl reads and changes.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

public interface ActivityProvider {
    RegisterActivity getActivity();
}
