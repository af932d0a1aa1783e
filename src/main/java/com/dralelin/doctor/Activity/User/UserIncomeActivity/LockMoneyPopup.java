/*
 * Popup window that shows the lockmoney_popupwindow_layout view at the width the caller passes.
 * Its onClick body is empty, and dismiss only calls PopupWindow's own.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dralelin.doctor.R;

public class LockMoneyPopup extends PopupWindow implements View.OnClickListener {

    private UserBalanceActivity balance;
    private int width;

    public LockMoneyPopup(UserBalanceActivity mActivity,int width) {
        super(mActivity);
        this.balance = mActivity;
        this.width = width;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.lockmoney_popupwindow_layout, null);
        this.setContentView(view);
        this.setWidth(width);
        // The height is a raw pixel count, not scaled for screen density.
        this.setHeight(600);

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
