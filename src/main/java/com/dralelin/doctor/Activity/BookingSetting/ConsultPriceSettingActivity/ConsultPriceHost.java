/*
 * Lets the presenter reach the price-setting activity and its bound views.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

public interface ConsultPriceHost {
    ConsultPriceSettingActivity getActivity();
}
