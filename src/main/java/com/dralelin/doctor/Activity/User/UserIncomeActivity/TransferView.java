/*
 * Contract for the transfer screen's logic: load data, handle clicks, focus changes and key
 * presses, show progress, and show a result for each kind of payload. The show methods take the
 * wallet balance, an int holder, an error status, an empty payload and a transfer result. The
 * three onEventMainThread overloads take bank account info, a generic API result, and a BankInfo
 * of the kind BankItemClickHandler posts.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.KeyEvent;
import android.view.View;

import com.dralelin.doctor.event.ApiResult2;
import com.dralelin.doctor.event.BankAccountInfo;
import com.dralelin.doctor.event.SerializableEmpty;
import com.dralelin.doctor.event.SerializableIntHolder;
import com.dralelin.doctor.event.StatusResult2;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.model.BankInfo;
import com.dralelin.doctor.model.TransferResultEvent;

public interface TransferView {

    void loadData();

    void handleClick(View view);

    void onFocusChanged(View v, boolean hasFocus);

    void showBalance(WalletResult event);

    void showResult(SerializableIntHolder intHolder);

    void showError(StatusResult2 result2);

    void showInfo(SerializableEmpty empty);

    void showTransfer(TransferResultEvent event);

    boolean handleKey(View v, int keyCode, KeyEvent event);

    void showProgress();

    void onEventMainThread(BankAccountInfo event);

    void onEventMainThread(ApiResult2 event);

    void onEventMainThread(BankInfo event);

}
