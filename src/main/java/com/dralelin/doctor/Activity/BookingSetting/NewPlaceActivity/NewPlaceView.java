/*
 * Lets the presenter reach the concrete activity whose views and fields it reads.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

public interface NewPlaceView
{
    NewPlaceActivity getActivity();
}
