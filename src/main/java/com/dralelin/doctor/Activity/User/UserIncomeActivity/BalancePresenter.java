/*
 * Drives the balance screen. It asks DoctorApi for the wallet balance, and when a WalletResult
 * event arrives it fills the activity's total, available and locked amount labels. Clicks open the
 * account list, open the transfer screen, or drop a locked-money popup below its layout. It reads
 * and writes UserBalanceActivity fields directly. The transfer click reads the activity's balance
 * field, which onEventMainThread replaces only when an event reports success.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.net.DoctorApi;

public class BalancePresenter implements BalanceView {
    private static final String TAG = BalancePresenter.class.getCanonicalName();
    private UserBalanceActivity activity;
    private DoctorApi balanceModel;  //交易
    private ConfirmDialog dialog;   //提示消息dialog

    public BalancePresenter(BalanceActivityProvider provider) {
        this.activity = provider.getBalanceActivity();
        this.balanceModel = new DoctorApi(activity);
    }

    @Override
    public void loadBalance() {
        balanceModel.fetchBalance();
    }

    @Override
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_save:
                Intent intent = new Intent(activity,AccountListActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.transfer_layout:
                // Transfer goes ahead only when a balance is cached and its available amount is
                // not the text "0", "0.0" or "0.00". For example, "12.50" opens
                // UserTransferActivity with the cached WalletResult under the "UseBalanceEvent"
                // key, while a null balance or "0.00" shows the cannot-transfer dialog.
                if (activity.balance != null && !activity.balance.getAvailableMoney().equals("0") && !activity.balance.getAvailableMoney().equals("0.0") && !activity.balance.getAvailableMoney().equals("0.00")) {
                    Intent goTransferIntent = new Intent(activity, UserTransferActivity.class);
                    //将账户信息传入转账页面
                    goTransferIntent.putExtra("UseBalanceEvent", activity.balance);
                    activity.startActivity(goTransferIntent);
                } else {
                    //无法提现
                    showCannotTransferDialog();
                }
                break;
            case R.id.lock_money_layout:
                int width = activity.lockMoneyLayout.getMeasuredWidth();
                // The popup is four fifths of the layout's measured width and is shifted right by
                // a tenth, so it sits centred under the layout. A 500px layout gives a 400px popup
                // with a 50px offset.
                LockMoneyPopup  popup = new LockMoneyPopup(activity,width * 4/5);
                // With a background, outside touch and focus all set, a tap outside the popup or
                // the back key closes it.
                popup.setBackgroundDrawable(new BitmapDrawable());
                popup.setOutsideTouchable(true);
                popup.setFocusable(true);
                popup.showAsDropDown(activity.lockMoneyLayout,width * 1/10,0);
                break;
        }
    }

    @Override
    public void onEventMainThread(WalletResult event) {
        // Labels are filled even from a failed event, but only a successful one replaces the
        // cached balance that the transfer check depends on.
        if (event.isSuccess()) activity.balance = event;
        activity.total_balance_num.setText(event.getTotalMoney()+"");
        activity.can_use_num.setText(event.getAvailableMoney()+"");
        activity.lock_money_num.setText(event.getLockMoney()+"");
    }

    //显示提现功能无法使用的提示
    private void showCannotTransferDialog() {
        showDialog(activity.getResources().getString(R.string.can_not_transfer), activity.getResources().getString(R.string.good), null);
    }

    //显示对话框的方法
    private void showDialog(String msg, String okStr, String cancelStr) {
        //use builder to build
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        builder.setMessage(msg)
                .setNegativeButton(cancelStr, new NegativeDialogListener(this))
                .setPositiveButton(okStr, new PositiveDialogListener(this));
        // Each call builds a new dialog and keeps it in the field. Both buttons only dismiss it.
        dialog = builder.create();

        dialog.show();
    }
}
