/*
 * Holds the nickname screen's logic: it fills the edit field with the stored doctor name,
 * validates and submits the edited name through DoctorApi, and reacts to the SimpleResult2 reply.
 * A saving flag stops repeated taps from sending a second request while one is pending. Both
 * failure paths clear that flag again.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.view.View;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

public class NicknamePresenterImpl implements NicknamePresenter {
    private final static String TAG = NicknamePresenterImpl.class.getCanonicalName();

    private NicknameActivity activity;
    private DoctorApi api;

    private String nickname;
    private boolean saving = false;

    public NicknamePresenterImpl(NicknameView view) {
        activity = view.getView();
        api = new DoctorApi(activity);
        String nickNameForMe = UserInfo.getInstance().getDoctorName();
        activity.nickname_edit.setText(nickNameForMe);
        // Puts the cursor after the last character, for example at index 3 for a three-letter
        // name.
        activity.nickname_edit.setSelection(nickNameForMe.length());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_action:
                // Trimming means a name made only of spaces counts as empty and is rejected just
                // below.
                nickname = activity.nickname_edit.getText().toString().trim();

                if (nickname.length() < 1) {
                    ToastUtils.showToast("名字不能为空");
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showNetError();
                    return;
                }
                // Only the first tap sends a request. The flag stays set until a failure reply
                // clears it, or until success closes the screen.
                if (!saving) {
                    saving = true;
                    // The result comes back later as a SimpleResult2 event, matched in
                    // onEventMainThread by the column name in its extra info.
                    api.updateColumn("doct_name", nickname, null);
                }
                break;
            case R.id.toolbar_cancel:
                activity.onBackPressed();
                break;
                //清空按钮
            case R.id.nickname_clear:
                activity.nickname_edit.setText("");
                break;
        }
    }

    @Override
    public void onEventMainThread(SimpleResult2 response) {
        // Three outcomes are possible. Success with error code "0" for the name column closes the
        // screen. A success flag with any other code shows the server's message. A failed response
        // shows a network or generic error, and both failure branches clear saving so the user can
        // retry.
        if (response.isSuccess()) {
            if ("0".equals(response.getErrorCode())) {
                if ("doct_name".equals(response.getExtraInfo())) {
                    ToastUtils.showToast("修改名字成功");
                    activity.onBackPressed();
                }
            } else {
                saving = false;
                ToastUtils.showToast(response.getErrorMsg());
            }
        } else {
            saving = false;
            // Connectivity is checked again so a dropped network gets the network message instead
            // of the generic failure.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.showToast("修改名字失败");
            }
        }
    }
}
