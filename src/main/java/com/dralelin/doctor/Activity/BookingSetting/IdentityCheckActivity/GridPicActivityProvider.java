/*
 * Lets a presenter get the preview activity whose views and image list it drives.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

public interface GridPicActivityProvider {

    GridPicPreviewActivity getActivity();

}
