/*
 * Job list screen built like the good-at screen. It hides the toolbar settings icon and passes
 * itself as JobHost to a JobController, exposing itself through getJobActivity.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;

public class JobActivity extends BaseActivity implements JobHost {

    private JobView presenter;
    @InjectView(R.id.job_list)
    ListView job_list;
    @InjectView(R.id.toolbar_setting)
    ImageView toolbar_setting;

    @Override
    public int getLayoutId() {
        return R.layout.job_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the views being bound by the time super.onCreate returns.
        toolbar_setting.setVisibility(View.GONE);
        presenter = new JobController(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public JobActivity getJobActivity() {
        return this;
    }

    /**
     * Starts the screen with no extras; the context should be an Activity, because no
     * FLAG_ACTIVITY_NEW_TASK is set on the intent.
     */
    public static void start(Context context){

        Intent intent = new Intent();
        intent.setClass(context,JobActivity.class);
        context.startActivity(intent);
    }
}
