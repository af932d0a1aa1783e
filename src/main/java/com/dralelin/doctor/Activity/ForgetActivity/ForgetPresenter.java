/*
 * Runs the password-reset flow. A get-code click checks that the phone is a leading 1 plus ten
 * digits. It then disables the button, requests a code through checkPhone and starts a 60-second
 * countdown. A commit click checks the phone and a non-empty password, calls resetPassword and
 * shows a progress dialog. The results come back as events through onSmsResult and onCommitResult.
 * IdentifyCountDownTimer reads the activity and identifyButton fields to update and restore the
 * button.
 */
package com.dralelin.doctor.Activity.ForgetActivity;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthCodeResult;
import com.dralelin.doctor.event.StatusResult3;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

public class ForgetPresenter implements ForgetContract {
    ForgetActivity activity;
    /**
     * Package-private so IdentifyCountDownTimer can change its text, color and clickability.
     */
    Button identifyButton;
    private DoctorApi model;
    private CountDownTimer countDownTimer;
    /**
     * 60000 ms with a 1000 ms tick gives about one button update per second for a minute.
     */
    private int countDownMillis = 60*1000;
    private ProgressDialog progressDialog;

    public ForgetPresenter(ForgetActivityProvider provider) {
        this.activity = provider.getActivity();
        identifyButton = activity.btn_get_identify;
        model = new DoctorApi(activity);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_identify:
                // The empty check comes first so an empty field gets its own tip rather than the
                // format error.
                if(activity.ed_phone.getText().length() <= 0) {
                    Toast.makeText(activity, R.string.phone_empty_tips, Toast.LENGTH_SHORT).show();
                }else {
                    // 12345678901 passes (a 1 then ten digits); 1234567890 has only ten digits and
                    // fails.
                    if(activity.ed_phone.getText().toString().matches("^1[0-9]{10}$")){
                        identifyButton.setBackgroundResource(R.drawable.cut_down_btn_bg);
                        identifyButton.setTextColor(activity.getResources().getColor(R.color.blue_light1));
                        // Disabling the button keeps a second tap from starting a second request
                        // and timer until onFinish enables it again.
                        identifyButton.setClickable(false);
                        model.checkPhone(activity.ed_phone.getText().toString(), "YES");
                        // Each accepted tap makes a new timer and replaces the stored reference.
                        countDownTimer = new IdentifyCountDownTimer(this, countDownMillis, 1000);
                        countDownTimer.start();
                    }else {
                        Toast.makeText(activity, R.string.phone_error_tips, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_commit:
                if(activity.ed_phone.getText().length() <= 0) {
                    Toast.makeText(activity, R.string.phone_empty_tips, Toast.LENGTH_SHORT).show();
                }else {
                    if(activity.ed_phone.getText().toString().matches("^1[0-9]{10}$")) {
                        // Only the password is checked for emptiness; the code field is sent as
                        // typed.
                        if(activity.ed_new_pass_word.getText().length() <= 0) {
                            Toast.makeText(activity, R.string.psw_error_tips, Toast.LENGTH_SHORT).show();
                        }else {
                            model.resetPassword(activity.ed_phone.getText().toString(), activity.ed_identify_code.getText().toString(), activity.ed_new_pass_word.getText().toString());
                            if(progressDialog == null) {
                                // ProgressDialog.show creates and displays the dialog in one step,
                                // non-cancelable; it is created once and reused until
                                // onCommitResult clears it.
                                progressDialog = ProgressDialog.show(activity, null, "正在提交...", false, false);
                            }
                            progressDialog.show();
                        }
                    }else {
                        Toast.makeText(activity, R.string.phone_error_tips, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsResult(AuthCodeResult event) {
        if(event.isSuccess()) {
            ToastUtils.showToast("验证码已发送");
        }else {
            // onFinish restores the button at once, and cancel stops the ticks that would
            // overwrite its text; this expects a timer, which the get-code path starts before its
            // request.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ToastUtils.showToast(event.getErrorMsg());
        }
    }

    @Override
    public void onCommitResult(StatusResult3 event) {
        if(progressDialog != null) {
            progressDialog.dismiss();
            // Nulled so the next commit creates a fresh dialog.
            progressDialog = null;
        }
        if(event.isSuccess()) {
            Toast.makeText(activity, R.string.commit_success, Toast.LENGTH_SHORT).show();
            // The phone number is stored as the login account before the screen closes.
            SettingsPrefs.setLoginAccount(activity, activity.ed_phone.getText().toString());
            activity.onBackPressed();
            LoginActivity.start(activity, false);
        }else {
            // On failure, the network check decides between the generic network error and the
            // server's message.
            if(!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showNetError();
            }else {
                Toast.makeText(activity, event.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
