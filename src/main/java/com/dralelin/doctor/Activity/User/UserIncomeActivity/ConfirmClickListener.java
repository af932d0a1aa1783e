/*
 * Handles the positive button of the presenter's confirmation dialogs. It reads pendingAction when
 * clicked and performs the matching step, using the activity's field values as they are at that
 * moment. The error and money-first dialogs reset pendingAction to none, which lets the Enter and
 * focus paths request a code again.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.DialogInterface;

import com.dralelin.doctor.event.SerializableIntHolder;
import de.greenrobot.event.EventBus;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final UserTransferPresenter owner;
    ConfirmClickListener(UserTransferPresenter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.out.println("确定....");
        switch (owner.pendingAction) {
            case sendCheckCode:
                owner.transferModel.requestCheckCode(owner.activity.mobile_num.getText().toString());
                // The countdown starts as soon as the request is sent, without waiting for its
                // result, and pendingAction stays sendCheckCode.
                owner.startCountdown();
                break;
            case requestTransfer:
                final String name = owner.activity.name.getText().toString().trim();
                // All spaces are removed from the card number, so "1234 5678" is sent as
                // "12345678". It is submitted with the bankCode from the latest account-info or
                // bank-choice event.
                final String account = owner.activity.account.getText().toString().trim().replace(" ", "");
                final String money = owner.activity.transfer_money.getText().toString();
                final String mobile = owner.activity.mobile_num.getText().toString().trim();
                final String CheckCode = owner.activity.check_code.getText().toString().trim();
                owner.transferModel.submitWithdrawal(name, account, owner.bankCode, money, mobile, CheckCode);
                break;
            case successTransfer:
                // Zeroing countdown makes a running countdown thread stop on its next tick.
                // Posting 0 has the same effect as the countdown's final event: the label switches
                // to ask-again.
                owner.countdown = 0;
                EventBus.getDefault().post(new SerializableIntHolder(owner.countdown));
                break;
            case errorMobileNum:
            case errorBankAccount:
                owner.pendingAction = UserTransferPresenter.PendingAction.none;
                break;
            case inputMoneyFirst:
                // The amount field is made focusable before requestFocus, since requestFocus does
                // nothing on a view that cannot take focus.
                owner.activity.transfer_money.setFocusable(true);
                owner.activity.transfer_money.setFocusableInTouchMode(true);
                owner.activity.transfer_money.requestFocus();
                owner.pendingAction = UserTransferPresenter.PendingAction.none;
                break;
        }
        dialog.dismiss();
    }
}
