/*
 * Gives the presenter its activity, which is all its constructor needs.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

public interface ConsultTimeSettingHost {
     ConsultTimeSettingActivity getHostActivity();
}
