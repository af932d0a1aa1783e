/*
 * Contract the balance presenter fulfils: loading the balance, handling clicks, and receiving
 * WalletResult events.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;

import com.dralelin.doctor.event.WalletResult;

public interface BalanceView {
    void loadBalance();

    void handleClick(View view);

    void onEventMainThread(WalletResult event);
}
