/*
 * Supplies the GoodAtActivity whose list and resources GoodAtController uses.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface GoodAtHost {
    GoodAtActivity getGoodAtActivity();
}
