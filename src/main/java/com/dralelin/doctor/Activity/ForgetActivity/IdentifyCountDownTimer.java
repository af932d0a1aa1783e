/*
 * Counts down the SMS-code wait on the presenter's button, showing the whole seconds left on each
 * tick. When the count ends, the button gets its color, text and clickability back.
 */
package com.dralelin.doctor.Activity.ForgetActivity;

import android.os.CountDownTimer;

import com.dralelin.doctor.R;

class IdentifyCountDownTimer extends CountDownTimer {
    final ForgetPresenter presenter;

    IdentifyCountDownTimer(ForgetPresenter presenter, long countDownMillis, long i) {
        super(countDownMillis, i);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division: 59500 ms left shows "59S".
        presenter.identifyButton.setText(millisUntilFinished/1000 + "S");
    }

    @Override
    public void onFinish() {
        presenter.identifyButton.setBackgroundColor(presenter.activity.getResources().getColor(R.color.btn_blue));
        presenter.identifyButton.setText("重新获取");
        presenter.identifyButton.setTextColor(presenter.activity.getResources().getColor(R.color.white));
        // Clickable again, so the user can request another code.
        presenter.identifyButton.setClickable(true);
    }
}
