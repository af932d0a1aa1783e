/*
 * Supplies the JobActivity whose job_list JobController fills and listens to.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

public interface JobHost {
    JobActivity getJobActivity();
}
