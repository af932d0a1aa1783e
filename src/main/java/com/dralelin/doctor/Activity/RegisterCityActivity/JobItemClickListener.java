/*
 * Posts a KeyValue whose key is the title at the clicked position and whose value is empty.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.KeyValue;

import de.greenrobot.event.EventBus;

class JobItemClickListener implements AdapterView.OnItemClickListener {
    final JobController controller;

    JobItemClickListener(JobController controller) {
            this.controller=controller;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes jobs in the order built from jobTitles, so position 0 gives the first
        // title.
        EventBus.getDefault().post(new KeyValue(controller.jobs.get(position).getKey(),""));
    }
}
