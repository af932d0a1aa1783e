/*
 * Handles the password-change flow. On a submit tap it checks connectivity, validates the three
 * trimmed inputs, and sends the doctor id with the old and new passwords through DoctorApi. The
 * reply arrives as a CodeMessage: error code 0 opens a confirm dialog whose positive button posts
 * a FlagEvent and finishes the activity, and other codes or failures show toasts. validateInputs
 * stores the password strings in fields that onClick reads right after, so that call order
 * matters.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.view.View;
import android.widget.Toast;

import com.dralelin.doctor.R;
import com.dralelin.doctor.model.CodeMessage;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.cancertool.util.NetworkUtil;

public class UserModifyPwdPresenterImpl implements UserModifyPwdPresenter {
    private static final String TAG = UserModifyPwdPresenterImpl.class.getCanonicalName();
    /**
     * Package-private so that FinishOnClickListener can finish the activity.
     */
    UserModifyPwdActivity activity;
    private ConfirmDialog dialog;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    private DoctorApi api;

    public UserModifyPwdPresenterImpl(UserModifyPwdActivityProvider provider){
        activity = provider.getActivity();
        api = new DoctorApi(activity);
        init();
    }

    private void init(){

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.submit_btn :
                // Connectivity is checked before validation, so with no network the inputs are
                // never examined.
                if(!NetworkUtil.isNetworkAvailable(activity)){
                    Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
                }else{
                    if(validateInputs()){
                        String u = SettingsPrefs.getDoctorId(activity);
                        api.changePassword(u, oldPassword, newPassword);
                    }
                }
                break;
        }
    }

    private boolean validateInputs(){
        // Values are trimmed, so leading and trailing spaces are neither counted toward the length
        // nor sent.
        oldPassword = activity.old_password.getText().toString().trim();
        newPassword = activity.new_password.getText().toString().trim();
        confirmPassword = activity.confirm_password.getText().toString().trim();
        boolean flag = false;

        // The checks run in order, and only the first failing one shows its toast. For example, a
        // new password "abc12" with confirmation "abc123" fails on length, not on mismatch.
        if(oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()){
            Toast.makeText(activity, R.string.password_null_forbid, Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 6 ||
                   confirmPassword.length() < 6) {
            Toast.makeText(activity, R.string.password_length_forbid, Toast.LENGTH_SHORT).show();
        } else if(!newPassword.equals(confirmPassword)) {
            Toast.makeText(activity, R.string.password_no_same_forbid, Toast.LENGTH_SHORT).show();
        } else{
            flag = true;
        }

        return flag;
    }

    @Override
    public void onEventMainThread(CodeMessage message){
        if(message.isSuccess()){
            // Error code 0 means success. Codes 1 and 2 show the message text from the reply, and
            // any other code shows a generic server error.
            if(message.getErrorCode() == 0){
                showSuccessDialog();
            } else if(1 == message.getErrorCode()){
                Toast.makeText(this.activity, message.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }else if(2 == message.getErrorCode()){
                Toast.makeText(this.activity, message.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this.activity, R.string.server_error, Toast.LENGTH_SHORT).show();
            }

        }else{
            // When isSuccess is false, the toast depends on connectivity at the moment the reply
            // is handled.
            if (!NetworkUtil.isNetworkAvailable(this.activity)) {
                Toast.makeText(this.activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showSuccessDialog() {
        // Passes null as the cancel label; showDialog still attaches the dismiss listener to that
        // button.
        showDialog(this.activity.getResources().getString(R.string.pwd_restart),this.activity.getResources().getString(R.string.good),null);
    }
    private void showDialog(String text, String buttonSure ,String buttonCancel){
        ConfirmDialog.ConfirmDialogBuilder cancelBuilder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        cancelBuilder.setMessage(text)
                .setNegativeButton(buttonCancel, new DismissOnClickListener(this))
                .setPositiveButton(buttonSure, new FinishOnClickListener(this));
        // Each success builds a new dialog and replaces the one held in the field.
        dialog = cancelBuilder.create();
        dialog.show();
    }

}
