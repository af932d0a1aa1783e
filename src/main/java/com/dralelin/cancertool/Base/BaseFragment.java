/*
 * Base for fragments. Subclasses name a layout and a Context, and onCreateView inflates the layout
 * without attaching it, then lets ButterKnife bind annotated fields to its views.
 */
package com.dralelin.cancertool.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates {@link #getLayoutId()} and injects its views.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract Context getContext();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the freshly inflated view, since the fragment's own view is not set until
        // onCreateView returns.
        ButterKnife.inject(this, view);
        return view;
    }
}
