/*
 * Lets the presenter get the concrete activity whose views and lifecycle it drives.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

public interface ConsultPlaceHost {

    ConsultPlaceSettingActivity getActivity();

}
