/*
 * Fills the introduction editor from UserInfo, shows a length counter out of 500, and on save
 * sends the trimmed text through DoctorApi.updateIntroduction. The submitting flag blocks a second
 * request until onEventMainThread sees a failure. On success the handler closes the screen through
 * onBackPressed.
 */
package com.dralelin.doctor.Activity.User.ResumeActivity;

import android.view.View;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.ApiResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

public class ResumePresenter implements ResumeEventHandler {

    private static final String TAG = ResumePresenter.class.getCanonicalName();

    ResumeActivity activity;
    private DoctorApi api;

    /**
     * True from sending a request until a failed result arrives; it stays true after success
     * because the screen is closing.
     */
    private boolean submitting = false;

    int maxLength = 500;

    public ResumePresenter(ResumeActivityProvider provider) {
        this.activity = provider.getActivity();

        activity.resume_content.setText(UserInfo.getInstance().getIntroduce());

        api = new DoctorApi(activity);

        // The count uses trimmed text and is capped at the maximum: 37 characters show 37/500,
        // while 600 would show 500/500.
        int currentLength = activity.resume_content.getText().toString().trim().length();
        if (currentLength >= maxLength) {
            activity.total_num.setText(maxLength + "/" + maxLength);
        } else {
            activity.total_num.setText(currentLength + "/" + maxLength);
        }

        activity.resume_content.addTextChangedListener(new ResumeTextWatcher(this));
    }


    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_cancel://取消
                activity.onBackPressed();
                break;
            case R.id.toolbar_action://保存
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showNetError();
                    return;
                }
                String resume = activity.resume_content.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected here.
                if (resume.equals("")) {
                    ToastUtils.showToast("个人简介不能为空");
                    return;
                }
                if (!submitting) {
                    submitting = true;
                    // 提交简介信息
                    api.updateIntroduction(UserInfo.getInstance().getDoctorId(),resume);
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onEventMainThread(ApiResult result) {
        // Success needs both a successful result and error code 0; the constant comes first so a
        // null code compares false instead of throwing.
        if (result.isSuccess()){
            if ("0".equals(result.getErrorCode())){
                ToastUtils.showToast("保存成功");
                activity.onBackPressed();
            } else {
                ToastUtils.showToast("修改失败");
                submitting = false;
            }
        } else {
            // Every failure path resets submitting so the user can retry.
            submitting = false;
            if (!NetworkUtil.isNetworkAvailable(activity)){
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.showToast("修改失败");
            }
        }
    }
}
