/*
 * Gives access to the RegisterCityActivity through one getter method.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface RegisterCityHost {
    RegisterCityActivity getRegisterCityActivity();
}
