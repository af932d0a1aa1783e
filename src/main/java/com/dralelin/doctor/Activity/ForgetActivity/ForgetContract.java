/*
 * Presenter contract for the reset screen: view clicks, the SMS-code result and the commit result.
 */
package com.dralelin.doctor.Activity.ForgetActivity;

import android.view.View;

import com.dralelin.doctor.event.AuthCodeResult;
import com.dralelin.doctor.event.StatusResult3;

public interface ForgetContract {
    void onViewClick(View view);
    void onSmsResult(AuthCodeResult event);
    void onCommitResult(StatusResult3 event);
}
