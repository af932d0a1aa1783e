/*
 * Base activity that registers a HomeWatcherReceiver for the broadcast sent when system dialogs
 * close, keeping it for the activity's lifetime. Each time an instance resumes, it records itself
 * in a static field.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.Receiver.HomeWatcherReceiver;

public class BaseActivityStart extends BaseActivity {

    private static final String TAG = BaseActivityStart.class.getCanonicalName();

    /**
     * The last activity of this type to resume; it stays set after that activity pauses or is
     * destroyed.
     */
    public static Activity currentActivity;

    private HomeWatcherReceiver homeWatcher;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeWatcher = new HomeWatcherReceiver();
        // Registered in onCreate and unregistered in onDestroy, so each instance holds exactly one
        // registration.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(homeWatcher, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(homeWatcher != null) {
            unregisterReceiver(homeWatcher);
        }
    }
}
