/*
 * Lets the presenter's constructor get the Face2FaceActivity whose fields and views it drives.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

public interface ActivityProvider{
    Face2FaceActivity getActivity();
}
