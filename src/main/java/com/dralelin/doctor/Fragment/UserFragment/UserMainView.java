/*
 * Gives a presenter access to the UserMainFragment and its hosting MainActivity.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import com.dralelin.doctor.Activity.MainActivity.MainActivity;

public interface UserMainView {
    UserMainFragment getFragment();
    MainActivity getMainActivity();
}
