/*
 * Supplies the MedicalSuggestActivity instance whose views SuggestPresenterImpl reads and writes.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

public interface ActivityHolder
{
    MedicalSuggestActivity getActivity();
}
