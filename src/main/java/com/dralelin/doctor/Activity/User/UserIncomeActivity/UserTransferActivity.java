/*
 * Transfer request screen: the user fills in name, account, bank, amount, phone number and check
 * code. The activity only owns the injected views and passes every click, key press on the amount
 * field, focus change on the amount and check code fields, and EventBus result on to a
 * UserTransferPresenter. onCreate registers on the bus, creates the presenter and wires the
 * listeners. It then reads the WalletResult from the Intent and finally calls presenter.loadData.
 * Each posted event type goes to its own presenter method on the main thread until onDestroy
 * unregisters.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.BlankEditText;
import com.dralelin.doctor.event.ApiResult2;
import com.dralelin.doctor.event.BankAccountInfo;
import com.dralelin.doctor.event.SerializableEmpty;
import com.dralelin.doctor.event.SerializableIntHolder;
import com.dralelin.doctor.event.StatusResult2;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.model.BankInfo;
import com.dralelin.doctor.model.TransferResultEvent;

import de.greenrobot.event.EventBus;

//转帐页面
public class UserTransferActivity extends BaseActivityStart implements View.OnFocusChangeListener, View.OnKeyListener, TransferActivityProvider {

    /**
     * Read from the "UseBalanceEvent" extra, the key UserBalanceActivity.start writes, and null
     * when the extra is absent.
     */
    public WalletResult balance;
    /**
     * Typed as the TransferView interface and created in onCreate as a UserTransferPresenter.
     */
    private TransferView presenter;

    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.timer_or_hint)
    public TextView timer_or_hint;
    @InjectView(R.id.btn_request_transfer)
    public TextView btn_request_transfer;
    @InjectView(R.id.transfer_hint)
    public TextView transfer_hint;
    @InjectView(R.id.name)
    public EditText name;
    @InjectView(R.id.account)
    public BlankEditText account;
    @InjectView(R.id.bank)
    public TextView bank;
    @InjectView(R.id.mobile_num)
    public EditText mobile_num;
    @InjectView(R.id.check_code)
    public EditText check_code;
    @InjectView(R.id.transfer_money)
    public EditText transfer_money;

    /**
     * These seven ids are the same views the view injector gives click delegates. The tapped view
     * is passed to presenter.handleClick.
     */
    @OnClick({R.id.toolbar_back, R.id.timer_or_hint, R.id.btn_request_transfer, R.id.bank_layout, R.id.mobile_num, R.id.check_code, R.id.name_clear})
    public void onClick(View v) {
        presenter.handleClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.transfer_account_body_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. It is done before presenter.loadData() at
        // the end of onCreate.
        EventBus.getDefault().register(this);
        presenter = new UserTransferPresenter(this);
        // Only transfer_money gets a key listener. Both transfer_money and check_code report focus
        // changes to this activity.
        transfer_money.setOnKeyListener(this);
        transfer_money.setOnFocusChangeListener(this);
        check_code.setOnFocusChangeListener(this);
        toolbar_setting.setVisibility(View.GONE);
        toolbar_title.setText("转账");
        Intent intent = getIntent();
        // balance is set before presenter.loadData runs, the last step of onCreate.
        balance = (WalletResult) intent.getSerializableExtra("UseBalanceEvent");
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserTransferActivity getTransferActivity() {
        return this;
    }

    /**
     * The presenter's result is returned unchanged. A true result consumes the key, so the
     * EditText does not handle it.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return presenter.handleKey(v, keyCode, event);
    }

    /**
     * v is either transfer_money or check_code, since those are the only views given this
     * listener.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        presenter.onFocusChanged(v, hasFocus);
    }

    /**
     * EventBus picks the overload from the posted event's class and runs it on the main thread.
     * Each event type goes to a different presenter method.
     */
    public void onEventMainThread(SerializableIntHolder serializableIntHolder) {
        presenter.showResult(serializableIntHolder);
    }

    public void onEventMainThread(SerializableEmpty serializableEmpty) {
        presenter.showInfo(serializableEmpty);
    }

    public void onEventMainThread(TransferResultEvent event) {
        presenter.showTransfer(event);
    }

    public void onEventMainThread(WalletResult balanceResult) {
        presenter.showBalance(balanceResult);
    }

    public void onEventMainThread(StatusResult2 statusResultEvent) {
        presenter.showError(statusResultEvent);
    }

    /**
     * BankAccountInfo, BankInfo and ApiResult2 go to overloads of presenter.onEventMainThread,
     * chosen by argument type.
     */
    public void onEventMainThread(BankAccountInfo bankEvent) {
        presenter.onEventMainThread(bankEvent);
    }

    public void onEventMainThread(BankInfo bankBean) {
        presenter.onEventMainThread(bankBean);
    }

    public void onEventMainThread(ApiResult2 result) {
        presenter.onEventMainThread(result);
    }

    @Override
    public void onBackPressed() {
        // presenter.showProgress runs before super.onBackPressed carries out the normal back
        // handling.
        presenter.showProgress();
        super.onBackPressed();
    }
}
