/*
 * Empty interface with no methods for implementers to provide.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface RegisterCityView {

}
