/*
 * Lets the picker's presenter get the concrete activity whose views it uses.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

public interface SelectPlaceHost {

    SelectPlaceActivity getActivity();

}
