/*
 * Counts down on the verification code button after a code is requested, showing the seconds left,
 * then makes the button clickable again. It writes to the button and reads colors through the
 * presenter's shared identifyButton and activity fields.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.os.CountDownTimer;

import com.dralelin.doctor.R;

class IdentifyCountDownTimer extends CountDownTimer{

    final RegisterPresenterImpl presenter;

    IdentifyCountDownTimer(RegisterPresenterImpl presenter, long millisInFuture,
                           long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
       // Integer division truncates, so 59400 ms left shows "59S".
       this.presenter.identifyButton.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish()
    {
        // 重置设定为开始状态
        this.presenter.identifyButton.setBackgroundColor(this.presenter.activity.getResources().getColor(R.color.btn_blue));
        this.presenter.identifyButton.setText("重新获取");
        this.presenter.identifyButton.setTextColor(this.presenter.activity.getResources().getColor(R.color.white));
        // Undoes the setClickable(false) from the request branch, so a new code can be requested.
        this.presenter.identifyButton.setClickable(true);
    }
}
