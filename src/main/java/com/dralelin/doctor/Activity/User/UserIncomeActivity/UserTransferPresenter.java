/*
 * Drives the withdrawal screen by reading and writing UserTransferActivity's fields directly,
 * sending requests through a DoctorApi and handling result objects in the showX and
 * onEventMainThread methods. Two background loops feed the UI through EventBus. RefreshTicker's
 * events let showInfo enable or gray out the submit button, and run() posts the check-code
 * countdown that showResult displays. Every confirmation dialog is shown after pendingAction is
 * set, and the shared Confirm and Cancel listeners switch on that field. timerState gates code
 * requests, and showProgress clears both loop flags.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.event.ApiResult2;
import com.dralelin.doctor.event.BankAccountInfo;
import com.dralelin.doctor.event.SerializableEmpty;
import com.dralelin.doctor.event.SerializableIntHolder;
import com.dralelin.doctor.event.StatusResult2;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.model.BankInfo;
import com.dralelin.doctor.model.TransferResultEvent;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.ToastUtils;
import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

/**
 * 处理界面事件类
 * 等价于 Presenter
 */
public class UserTransferPresenter implements TransferView, Runnable {
    private final static String TAG = UserTransferPresenter.class.getCanonicalName();

    /**
     * Holds the most recently shown dialog; each showConfirmDialog call replaces it.
     */
    private ConfirmDialog dialog;
    /**
     * Loop flag for run(). startCountdown sets it; it is cleared when the count reaches 0 or by
     * showProgress.
     */
    private boolean timerRunning = false;
    private Thread timerThread;

    /******************** 定时器逻辑 ************************/
    enum TimerState {None, CalcTime, ReAskForCode}
    /**
     * Seconds left before another code may be requested. startCountdown resets it to 60, run()
     * lowers it once a second, and ConfirmClickListener forces it to 0 after a successful
     * transfer.
     */
    int countdown = 60;    //延时
    /**
     * None before any request, CalcTime while counting down, and ReAskForCode once the count ends
     * or the send dialog is cancelled. Enter and focus requests are allowed only in None or
     * ReAskForCode.
     */
    TimerState timerState = TimerState.None;

    /******************* 刷新处理 ****************/
    boolean refreshing = true;
    /**
     * The RefreshTicker thread; it ends on its own once refreshing is false.
     */
    private Thread refreshThread = null;


    /******************** Activity **************************/
    UserTransferActivity activity;
    /**
     * Sends every server request of this screen: last withdrawal info, check code and withdrawal
     * submission.
     */
    DoctorApi transferModel;

    /**
     * The activity's views must already exist, since hints are written into them here. The refresh
     * thread starts before any other work.
     */
    public UserTransferPresenter(TransferActivityProvider tap) {
        activity = tap.getTransferActivity();
        transferModel = new DoctorApi(activity);

        refreshing = true;
        // refreshRunnable is a field initializer, so it is already built when the constructor body
        // runs, even though it is declared at the end of the class.
        refreshThread = new Thread(refreshRunnable);
        refreshThread.start();

        transferModel.fetchLastWithdrawal();

        // The placeholders ("0" available, 300 minimum, 20 fee) stay until loadAccountInfo writes
        // the server's values.
        String str = String.format(activity.getResources().getString(R.string.current_available_money), "0");
        activity.transfer_money.setHint(str);

        String str2 = String.format(activity.getResources().getString(R.string.transfer_instruction), "300", "20");
        activity.transfer_hint.setText(str2);
    }

    /**
     * Routes clicks by view id; other ids are ignored.
     */
    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
            case R.id.name_clear:
                activity.name.setText("");
                break;
            case R.id.bank_layout:
                // bankList is null until account info has been loaded.
                OpenAccountBankActivity.start(activity, bankList);
                break;
            case R.id.check_code:
                // Tapping the code field only warns when no amount has been entered. Sending a
                // code is triggered by focus or the Enter key instead.
                if ("".equals(activity.transfer_money.getText().toString().trim())) {
                    showInputMoneyFirst();
                }
                break;

            case R.id.timer_or_hint:
                //这里一定要加判断，不然不停的发送。
                if (!activity.timer_or_hint.getText().toString().isEmpty()) {
                    // A tap prompts again only in ReAskForCode, so taps during CalcTime do
                    // nothing. This path does not check pendingAction.
                    if (timerState.equals(TimerState.ReAskForCode)) {
                        requestCheckCode();
                        //这里不做更新，在最终的返回结果里面再做更新。
                    }
                }
                break;
            case R.id.btn_request_transfer:
                // Values are only validated here; ConfirmClickListener reads the fields again when
                // the user confirms. The checks run in order, and only the first failure is
                // toasted.
                final String name = activity.name.getText().toString().trim();
                final String account = activity.account.getText().toString().trim();
                final String bank = activity.bank.getText().toString().trim();
                final String money = activity.transfer_money.getText().toString().trim();
                final String mobile = activity.mobile_num.getText().toString().trim();
                final String CheckCode = activity.check_code.getText().toString().trim();

                //判断数据
                if (name.equals("")) {
                    ToastUtils.showToast("名字不能为空");
                } else if (account.equals("")) {
                    ToastUtils.showToast("卡号不能为空");
                } else if (bank.equals("")) {
                    ToastUtils.showToast("银行不能为空");
                } else if (money.equals("")) {
                    ToastUtils.showToast("金额不能为空");
                } else if (mobile.equals("")) {
                    ToastUtils.showToast("手机号不能为空");
                } else if (CheckCode.equals("")) {
                    ToastUtils.showToast("验证码不能为空");
                } else if (isAmountGreater(activity.balance.getMinTransferMoney(), activity.balance.getAvailableMoney())) {
                    String str = String.format(activity.getResources().getString(R.string.transfer_condition), activity.balance.getMinTransferMoney() + "");
                    Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                } else if (isAmountGreater(activity.transfer_money.getText().toString(), activity.balance.getAvailableMoney())) {
                    ToastUtils.showToast("转账的金额大于账号的余额");
                } else {
                    // Only opens a confirmation dialog; the submission itself happens in
                    // ConfirmClickListener.
                    requestTransfer();
                }
                break;

        }
    }

    @Override
    public boolean handleKey(View view, int k, KeyEvent event) {
        // Reacts only to Enter's key-down, so the matching key-up doesn't prompt twice. false is
        // returned in every case, so the view still handles the key.
        if (k == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // No new prompt is allowed while the countdown runs or while pendingAction is
            // sendCheckCode. After a cancel, pendingAction stays sendCheckCode, so this path stays
            // blocked until another dialog's action replaces it.
            LogUtil.log(TAG, "KEYCODE_ENTER");

            //正在向服务器请求验证码时不再请求
            if ((timerState.equals(TimerState.None) || timerState.equals(TimerState.ReAskForCode))
                    && !pendingAction.equals(PendingAction.sendCheckCode)) {
                // The phone must be non-empty and exactly eleven digits, starting with 1.
                if (activity.mobile_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("电话号码为空");
                } else if (!activity.mobile_num.getText().toString().trim().matches("^1[0-9]{10}$")) {
                    LogUtil.log(TAG, "mContext.mobile_num.getText().toString().trim():" + activity.mobile_num.getText().toString().trim());
                    ToastUtils.showToast("电话号码格式不对");
                } else {
                    requestCheckCode();

                }
            }
            return false;
        }
        return false;
    }

    /**
     * Only the phone and code fields react to focus changes.
     */
    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mobile_num:
                // balance may still be null here, so it is checked before comparing.
                if (hasFocus) {
                    //将需要交易的金额提示
                    if (activity.balance != null && isAmountGreater(activity.balance.getMinTransferMoney(), activity.balance.getAvailableMoney())) {
                        String str = String.format(activity.getResources().getString(R.string.transfer_condition1), (activity.balance.getMinTransferMoney()) + "");
                        activity.transfer_money.setHint(str);
                    }
                } else {
                    // Leaving the phone field restores the plain amount hint.
                    activity.transfer_money.setHint(activity.getResources().getString(R.string.hint_money));
                }
                break;
            case R.id.check_code:
                LogUtil.log(TAG, "check_code,onFocusChange");
                if (hasFocus) {
                    // Same guard and phone checks as handleKey. The code field only becomes
                    // focusable once an amount is typed (see showInfo), so this focus path also
                    // needs an amount.
                    LogUtil.log(TAG, "check_code,获得焦点");
                    //这里不应该每次都发送。要做判断.
                    if ((timerState.equals(TimerState.None) || timerState.equals(TimerState.ReAskForCode))
                            && !pendingAction.equals(PendingAction.sendCheckCode)) {
                        if (activity.mobile_num.getText().toString().trim().equals("")) {
                            ToastUtils.showToast("电话号码为空");
                        } else if (!activity.mobile_num.getText().toString().trim().matches("^1[0-9]{10}$")) {
                            LogUtil.log(TAG, "mContext.mobile_num.getText().toString().trim():" + activity.mobile_num.getText().toString().trim());
                            ToastUtils.showToast("电话号码格式不对");
                        } else {
                            requestCheckCode();

                        }
                    }
                } else {
                    LogUtil.log(TAG, "check_code,失去了焦点");
                }
                break;

        }
    }

    /************* 请求验证码 **************************************/
    enum PendingAction {none, sendCheckCode, requestTransfer, successTransfer, errorMobileNum, errorBankAccount, inputMoneyFirst}
    ;
    /**
     * Which confirmation dialog is on screen; none means no action is waiting.
     */
    PendingAction pendingAction = PendingAction.none;

    /**
     * pendingAction is set before showing, so the dialog's buttons know what to do.
     */
    private void requestCheckCode() {
        //显示对话框，确认之后才发送请求。
        pendingAction = PendingAction.sendCheckCode;
        showConfirmDialog("向 " + activity.mobile_num.getText().toString().trim() + "\n发送验证码 ",
                activity.getResources().getString(R.string.send),
                activity.getResources().getString(R.string.wait_for));
    }

    /**
     * The listeners read pendingAction when clicked, not when the dialog is built, so changing it
     * while a dialog is open changes what its buttons do.
     */
    private void showConfirmDialog(String messageContent, String positiveBtnText, String negativeBtnText) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        builder.setMessage(messageContent).
                setNegativeButton(negativeBtnText,
                        new CancelClickListener(this)).setPositiveButton(positiveBtnText, new ConfirmClickListener(this));
        dialog = builder.create();
        dialog.show();
    }

    //转账之前确认,对话框！
    private void requestTransfer() {
        pendingAction = PendingAction.requestTransfer;

        // The message is formatted from the account number and amount as typed; spaces in the
        // account are kept here.
        showConfirmDialog(String.format(activity.getResources().getString(R.string.transfer_condition5), activity.account.getText().toString().trim(),
                        activity.transfer_money.getText().toString().trim()),
                activity.getResources().getString(R.string.enter),
                activity.getResources().getString(R.string.cancel));

    }

    /**
     * The OK button zeroes the countdown through ConfirmClickListener.
     */
    private void showTransferSuccess() {
        pendingAction = PendingAction.successTransfer;
        showConfirmDialog(activity.getResources().getString(R.string.transfer_success),
                activity.getResources().getString(R.string.good), null);
    }

    //倒数开始
    final void startCountdown() {
        // Each call starts a new thread over the shared countdown and timerRunning fields.
        countdown = 60;

        timerRunning = true;
        timerState = TimerState.CalcTime;

        timerThread = new Thread(this);
        timerThread.start();
    }

    /**
     * Sleeps before each check, so starting from 60 it posts 59 after about one second and 0 after
     * about sixty. The following tick sees 0 and returns without posting. Any exception, including
     * an interrupt during sleep, ends the loop with a stack trace.
     */
    @Override
    public void run() {
        try {
            while (timerRunning) {
                Thread.sleep(1000);
                if (countdown == 0) {
                    timerRunning = false;
                    return;
                }
                countdown--;

                EventBus.getDefault().post(new SerializableIntHolder(countdown));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the remaining seconds as "N S" in black. At 0 it switches to the blue ask-again text
     * and sets ReAskForCode, which allows requests again.
     */
    @Override
    public void showResult(SerializableIntHolder result) {
        int counter = result.getValue();
        activity.timer_or_hint.setTextColor(Color.BLACK);
        activity.timer_or_hint.setText(counter + " S");

        if (counter == 0) {
            activity.timer_or_hint.setText(activity.getResources().getString(R.string.askfor_checkcode_again));
            activity.timer_or_hint.setTextColor(Color.BLUE);
            timerState = TimerState.ReAskForCode;
        }

    }

    /**
     * Runs on each ticker event. The submit button is enabled only when both the amount and code
     * fields hold text; otherwise it is grayed out and unclickable.
     */
    @Override
    public void showInfo(SerializableEmpty e) {
        if (activity.transfer_money.getText().toString().isEmpty() || activity.check_code.getText().toString().isEmpty()) {
            activity.btn_request_transfer.setClickable(false);
            activity.btn_request_transfer.setBackgroundColor(activity.getResources().getColor(R.color.gray_light1));
            activity.btn_request_transfer.setTextColor(activity.getResources().getColor(R.color.gray_mid1));
        } else {
            activity.btn_request_transfer.setClickable(true);
            activity.btn_request_transfer.setBackgroundColor(activity.getResources().getColor(R.color.blue));
            activity.btn_request_transfer.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // This check trims while the button check above does not, so an amount of only spaces
        // enables the button but keeps the code field unfocusable.
        if ("".equals(activity.transfer_money.getText().toString().trim())) {
            activity.check_code.setFocusable(false);
        } else {
            activity.check_code.setFocusable(true);
            activity.check_code.setFocusableInTouchMode(true);
        }
    }

    /**
     * Success here needs errorCode "1000", unlike the "0" used by the other result handlers.
     */
    @Override
    public void showTransfer(TransferResultEvent result) {
        if (result.isSuccess()) {
            if ("1000".equals(result.getErrorCode())) {
                LogUtil.log(TAG, "转账返回成功消息，准备弹出框来提示..");

                showTransferSuccess();
            } else {
                LogUtil.log(TAG, result.getErrorMsg() + "");
                Toast.makeText(activity, result.getErrorMsg() + "", Toast.LENGTH_SHORT).show();

            }
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            // A failed result is blamed on the network only when none is available; otherwise the
            // server is reported busy.
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.server_busy, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void showBalance(WalletResult walletResult) {
    }

    /**
     * Handles the check-code request result. errorCode "0" means the code was sent, and any other
     * code shows the server's message.
     */
    @Override
    public void showError(StatusResult2 result) {
        if (result.isSuccess()) {
            if ("0".equals(result.getErrorCode())) {
                ToastUtils.showToast("号码已发送,请注意查收");
            } else {
                ToastUtils.showToast(result.getErrorMsg());
            }
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * When balance is loaded and its minimum withdrawal exceeds the available amount, the amount
     * and code inputs are disabled, with a hint naming the minimum.
     */
    @Override
    public void loadData() {
        if (activity.balance != null) {
            if (activity.balance != null) {
                if (isAmountGreater(activity.balance.getMinTransferMoney(), activity.balance.getAvailableMoney())) {
                    String str = String.format(activity.getResources().getString(R.string.transfer_condition4), activity.balance.getMinTransferMoney() + "");
                    activity.transfer_money.setHint(str);

                    activity.transfer_money.setEnabled(false);
                    activity.check_code.setEnabled(false);
                }
            }
        }
        // The code field always starts unfocusable; showInfo makes it focusable once an amount is
        // typed.
        activity.check_code.setFocusable(false);
    }

    //两个金额保留两位小数后比较，money1 大于 money2 时返回 true
    private boolean isAmountGreater(String money1, String money2) {
        // new BigDecimal throws NumberFormatException on an empty or non-numeric string. For
        // example, "300" against "299.999" gives 300.00 and 300.00, since .999 rounds up, so the
        // result is false.
        BigDecimal b1 = (new BigDecimal(money1)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        BigDecimal b2 = (new BigDecimal(money2)).setScale(2, BigDecimal.ROUND_HALF_DOWN);

        // BigDecimal.compareTo returns only -1, 0 or 1, so == 1 means strictly greater.
        return b1.compareTo(b2) == 1;
    }

    private void showInputMoneyFirst() {
        // The OK button moves focus to the amount field through ConfirmClickListener.
        pendingAction = PendingAction.inputMoneyFirst;

        showConfirmDialog(activity.getResources().getString(R.string.input_transfer_first),
                activity.getResources().getString(R.string.good), null);
    }

    /**
     * Clears both loop flags; the ticker and countdown threads exit after their current sleep.
     */
    @Override
    public void showProgress() {
        LogUtil.log(TAG, "onBackPressed");
        refreshing = false;

        timerRunning = false;
    }

    /**
     * Filled by loadAccountInfo and handed to the bank picker.
     */
    private List bankList;
    /**
     * Set from account info and replaced when the user picks a bank; it is sent with the
     * withdrawal.
     */
    String bankCode;

    //显示转账账户的信息
    private void loadAccountInfo(BankAccountInfo accountInfo) {
        // Fills the form from the server's account info. The hint shows the minimum condition when
        // the minimum exceeds the available balance, and the available amount otherwise.
        bankCode = accountInfo.getBankCode();
        bankList = accountInfo.getBankList();

        activity.name.setText(accountInfo.getAccountName());
        activity.account.setText(accountInfo.getAccountNum());
        activity.bank.setText(accountInfo.getBankName());
        activity.mobile_num.setText(accountInfo.getTelephone());

        if (activity.balance != null && isAmountGreater(activity.balance.getMinTransferMoney(), activity.balance.getAvailableMoney())) {
            String str = String.format(activity.getResources().getString(R.string.transfer_condition1), (activity.balance.getMinTransferMoney()) + "");
            activity.transfer_money.setHint(str);
        } else if (activity.balance != null) {
            String str = String.format(activity.getResources().getString(R.string.current_available_money), activity.balance.getAvailableMoney());
            activity.transfer_money.setHint(str);
        }

        // The fee is shown with "%" appended, so a fee of 2 is displayed as "2%".
        String str2 = String.format(activity.getResources().getString(R.string.transfer_instruction),
                accountInfo.getMinTransferMoney() + "", accountInfo.getServiceFee() + "%");
        activity.transfer_hint.setText(str2);

    }

    /**
     * errorCode "0" means the account info is valid and is loaded into the form.
     */
    @Override
    public void onEventMainThread(BankAccountInfo result) {
        if (result.isSuccess()) {
            if ("0".equals(result.getErrorCode())) {
                loadAccountInfo(result);
            } else {
                ToastUtils.showToast(result.getErrorMsg());
            }
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * The picked bank replaces both the code and the shown name, without any success check.
     */
    @Override
    public void onEventMainThread(BankInfo result) {
        bankCode = result.getBankCode();
        activity.bank.setText(result.getBankName());
    }

    /**
     * Handles the withdrawal submission result; errorCode "0" means success.
     */
    @Override
    public void onEventMainThread(ApiResult2 result) {
        if (result.isSuccess()) {
            if ("0".equals(result.getErrorCode())) {
                ToastUtils.showToast("提现成功.");
                // Sets a static flag on UserBalanceActivity before leaving the screen.
                UserBalanceActivity.hasPendingRefresh = true;
                activity.onBackPressed();
            } else {
                ToastUtils.showToast(result.getErrorMsg());
            }
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast("提现失败");
        }
    }

    //后台线程，每秒发送一次刷新事件。
    Runnable refreshRunnable = new RefreshTicker(this);
}
