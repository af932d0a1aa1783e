/*
 * Lists the calls SearchActivity makes into its presenter: view clicks, taps on grid and list
 * items, and the arrival of search and label results.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.ExceptionListResult;
import com.dralelin.doctor.event.UserListResult;

public interface SearchPresenter {

    public void onViewClick(View view);

    public void onGridItemClick(AdapterView<?> parent, View view, int position, long id);

    public void onListItemClick(AdapterView<?> parent, View view, int position, long id);

    public void onSearchEvent(UserListResult event);

    public void onLabelEvent(ExceptionListResult event);
}
