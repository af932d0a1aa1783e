/*
 * Common setup for activities. On create it registers the activity with AppManager, inflates the
 * layout from getLayoutId and lets ButterKnife bind annotated fields, then optionally wires a back
 * view. On destroy it unregisters the activity. Subclasses that want to skip the back wiring must
 * clear useDefaultSetup before super.onCreate runs.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dralelin.cancertool.AppManager;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout of {@link #getLayoutId()} and injects its views,
 * and keeps itself in {@link AppManager} while it lives. With {@link #useDefaultSetup} the view
 * {@code toolbar_back}, when the layout has one and the screen gave it no listener, goes back.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    /**
     * Read only inside onCreate, so a subclass must change it before calling super.onCreate for it
     * to have any effect.
     */
    protected boolean useDefaultSetup = true;

    /** The layout to show, or 0 for none. */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered even when getLayoutId returns 0 and no layout is shown.
        AppManager.getInstance().addActivity(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Injection needs the inflated views, so it must follow setContentView.
            ButterKnife.inject(this);
            if (useDefaultSetup) {
                setupBack();
            }
        }
    }

    private void setupBack() {
        // Looked up by name at run time instead of through a generated id; getIdentifier returns 0
        // when the layout resources define no such id.
        int backId = getResources().getIdentifier("toolbar_back", "id", getPackageName());
        View back = backId == 0 ? null : findViewById(backId);
        // Listeners already set, including those from click bindings made during inject, are kept;
        // only a toolbar_back with no listener gets the default back action.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so AppManager stops holding this activity as it is torn
        // down.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
