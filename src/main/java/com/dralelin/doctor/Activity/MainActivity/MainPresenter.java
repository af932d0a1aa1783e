/*
 * Actions MainActivity hands to its presenter: page setup, clicks and changes of tab selection.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.view.View;
import android.widget.RadioGroup;

public interface MainPresenter {
    void initPage();

    void handleClick(View viewId);

    void handleCheckedChanged(RadioGroup radioGroup, int i);
}
