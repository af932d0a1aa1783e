package com.dralelin.doctor.Activity.RegisterCityActivity;

/**
 * 　desc:擅长疾病
 */
public interface GoodAtView {
}
