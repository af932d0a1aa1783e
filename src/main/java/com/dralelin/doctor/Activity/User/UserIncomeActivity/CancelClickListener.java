/*
 * Handles the negative button of every dialog built by UserTransferPresenter.showConfirmDialog,
 * switching on the presenter's pendingAction at click time. Cancelling the check-code prompt turns
 * the label into the ask-again text and sets timerState to ReAskForCode, so tapping the label can
 * prompt again. pendingAction is left unchanged.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.DialogInterface;
import android.graphics.Color;

import com.dralelin.doctor.R;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UserTransferPresenter owner;

    CancelClickListener(UserTransferPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (owner.pendingAction) {
            case sendCheckCode:
                owner.activity.timer_or_hint.setText(owner.activity.getResources().getString(R.string.askfor_checkcode_again));
                owner.activity.timer_or_hint.setTextColor(Color.BLUE);
                owner.timerState = UserTransferPresenter.TimerState.ReAskForCode;
                break;
            default:
                break;

        }

        System.out.println("取消....");
        dialog.dismiss();
    }
}
