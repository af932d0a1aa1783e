/*
 * Empty interface that JobController implements; it declares no methods.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface JobView {

}
