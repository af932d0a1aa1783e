/*
 * Gives the main presenter the MainActivity it controls.
 */
package com.dralelin.doctor.Activity.MainActivity;

public interface MainActivityHost {
    MainActivity getActivity();
}
