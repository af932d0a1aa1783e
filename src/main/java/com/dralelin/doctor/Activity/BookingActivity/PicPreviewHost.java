/*
 * Supplies the GridPicPreviewActivity whose ViewPager and title the preview presenter drives.
 */
package com.dralelin.doctor.Activity.BookingActivity;

public interface PicPreviewHost {
    GridPicPreviewActivity getPreviewActivity();
}
