/*
 * Gives the presenter the SearchActivity whose views and context it uses.
 */
package com.dralelin.doctor.Activity.SearchActivity;

public interface SearchActivityHolder {
    public SearchActivity getActivity();
}
