/*
 * Declares what UserMainFragment delegates: click handling, loading and refreshing, and handlers
 * for DoctorLogin, WalletResult and SimpleResult2 events delivered on the main thread.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;

import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.model.DoctorLogin;

public interface UserMainPresenter {
    void handleClick(View view);
    void onEventMainThread(DoctorLogin obj);
    void loadData();
    void onEventMainThread(WalletResult obj);
    void onEventMainThread(SimpleResult2 obj);
    void refresh();
}
