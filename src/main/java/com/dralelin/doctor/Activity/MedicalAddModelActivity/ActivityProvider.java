package com.dralelin.doctor.Activity.MedicalAddModelActivity;

/**
 * 提供Activity的Provider
 */
public interface ActivityProvider {

    /**
     * 获得Activity
     */
    public MedicalAddModelActivity getActivity();
}
