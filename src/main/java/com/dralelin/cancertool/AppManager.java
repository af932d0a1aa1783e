/*
 * Tracks the app's open activities in one process-wide list kept in opening order. Code with no
 * activity at hand can use it to reach the newest one, finish every activity of a class, or finish
 * them all. BaseActivity adds each activity when it is created and removes it when it is
 * destroyed, so the list follows what is alive.
 */
package com.dralelin.cancertool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so that they can be finished
 * by class or all at once.
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Ordered by time of addition, so the last element is the most recently opened activity still
     * registered.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity opened last that is still open, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because the loop removes from the list; the later onDestroy of each
        // finished activity calls removeActivity, which then finds nothing to remove.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // Exact class match: an instance of a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Cleared at once rather than waiting for each onDestroy, so currentActivity returns null
        // right after this call.
        activities.clear();
    }
}
