/*
 * Shows a fixed list of five job titles in JobActivity's job_list and sends clicks to
 * JobItemClickListener. The constructor attaches the adapter, rebuilds jobs from jobTitles with
 * empty values, hands the list to the adapter, refreshes it, then installs the listener.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import com.dralelin.doctor.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class JobController implements JobView {
    private String[] jobTitles={"主任医师","副主任医师","主治医师","医师","助理医师"};
    List<KeyValuePair> jobs = new ArrayList<>();
    private JobAdapter jobAdapter;
    private JobActivity activity;

    public JobController(JobHost host) {
        activity= host.getJobActivity();
        jobAdapter=new JobAdapter(activity);
        activity.job_list.setAdapter(jobAdapter);

        jobs.clear();
        for(String name:jobTitles){
            KeyValuePair pair=new KeyValuePair(name,"");
            jobs.add(pair);
        }
        jobAdapter.setData(jobs);
        jobAdapter.notifyDataSetChanged();
        activity.job_list.setOnItemClickListener(new JobItemClickListener(this));
    }
}
