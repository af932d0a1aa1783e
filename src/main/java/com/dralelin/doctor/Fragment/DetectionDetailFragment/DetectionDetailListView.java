/*
 * Declares the callbacks of a list screen: an AdapterView row click, a RadioGroup selection
 * change, and onEventMainThread overloads for SimpleResult and UserListResult events.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.dralelin.doctor.event.SimpleResult;
import com.dralelin.doctor.event.UserListResult;

public interface DetectionDetailListView {
    void onItemClick(AdapterView parent, View view, int position, long id);

    void onCheckedChanged(RadioGroup group, int checkedId);

    void onEventMainThread(SimpleResult obj);

    void onEventMainThread(UserListResult obj);
}
