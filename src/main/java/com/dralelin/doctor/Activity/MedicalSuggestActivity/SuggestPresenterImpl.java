/*
 * Drives the suggestion screen. It validates the title and content, sends them with the owner and
 * doctor ids through DoctorApi, appends chosen templates to the fields, and reacts to the send
 * result. The sending flag links these steps: a dispatched send sets it, a failed ApiResponse
 * clears it, and a successful one closes the screen. So repeated taps on send do not start a
 * second request.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

import android.view.View;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.MedicalModelActivity.MedicalModelActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.model.ApiResponse;
import com.dralelin.doctor.model.DoctorNote;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

public class SuggestPresenterImpl implements SuggestPresenter {

    private static final String TAG = SuggestPresenterImpl.class.getCanonicalName();
    private MedicalSuggestActivity activity;
    private DoctorApi presenter;
    private String title = "";
    private String content = "";
    /**
     * Stays true from a dispatched send until a failed response arrives. Until then, further taps
     * on send are ignored.
     */
    private boolean sending = false;

    public SuggestPresenterImpl(ActivityHolder activityHolder) {
        this.activity = activityHolder.getActivity();
        this.presenter = new DoctorApi(activity);
        // The constructor reads the EditTexts, so the activity's views must be bound before
        // construction.
        title = activity.suggest_title.getText().toString().trim();
        content = activity.suggest_content.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.toolbar_cancel:
                activity.onBackPressed();
                break;
            case R.id.toolbar_action:
                // The network check comes before the sending guard, so with no connection a tap
                // only shows a toast and changes no state.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    Toast.makeText(activity,R.string.check_net,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!sending) {
                    String username = UserPrefs.getInstance(activity).getOwnerId();
                    String doctorId = SettingsPrefs.getDoctorId(activity);
                    // Both fields are read again on every tap, so the current trimmed text is what
                    // gets validated. Whitespace-only input becomes "" and is rejected below.
                    title = activity.suggest_title.getText().toString().trim();
                    content = activity.suggest_content.getText().toString().trim();
                    if ("".equals(title)) {
                        Toast.makeText(activity, R.string.template_add_null_title,
                                       Toast.LENGTH_SHORT).show();
                        return;
                    } else if ("".equals(content)) {
                        Toast.makeText(activity, R.string.template_add_null_content,
                                       Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.sendAdvice(username, doctorId, title, content);
                    // Set only after a send is dispatched; a failed validation leaves it false so
                    // the user can try again.
                    sending = true;
                }
                break;
            case R.id.select_model_layout:
                MedicalModelActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(DoctorNote note) {
        // Appends rather than replaces. Each template adds its title plus ";" and its content plus
        // a newline. Example: field "A" with template title "B" becomes "AB;", and a second
        // template "C" gives "AB;C;".
        title = activity.suggest_title.getText().toString() + note.getTitle() + ";";
        content = activity.suggest_content.getText().toString() + note.getContent() + "\n";
        activity.suggest_title.setText(title);
        activity.suggest_content.setText(content);
    }

    @Override
    public void onEventMainThread(ApiResponse result) {
        // An isSuccess of false shows a connectivity or busy toast, depending on the network at
        // that moment. A success with a nonzero error code shows server_error. Both paths clear
        // sending so send can be retried.
        if (result.isSuccess()) {
            if (result.getErrorCode() == 0) {
                ToastUtils.showToastResource(R.string.send_advice_success);
                // sending stays true here because the screen is being closed.
                activity.onBackPressed();
            } else {
                sending = false;
                LogUtil.log(TAG, "发送失败.");
                Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT)
                     .show();
            }
        } else {
            sending = false;
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT)
                     .show();
            } else {
                Toast.makeText(activity, R.string.server_busy, Toast.LENGTH_SHORT)
                     .show();
            }
        }
    }
}
