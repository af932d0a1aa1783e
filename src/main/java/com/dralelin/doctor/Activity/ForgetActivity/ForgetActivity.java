/*
 * Screen for resetting a forgotten password. onCreate builds the presenter and sends clicks on the
 * commit, get-code and back buttons to it. It then registers with EventBus, hides the settings
 * icon and sets the title. The two onEventMainThread handlers pass the SMS-code result and the
 * commit result to the presenter. The activity unregisters from EventBus when it is destroyed.
 */
package com.dralelin.doctor.Activity.ForgetActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import de.greenrobot.event.EventBus;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthCodeResult;
import com.dralelin.doctor.event.StatusResult3;

public class ForgetActivity extends BaseActivity implements View.OnClickListener, ForgetActivityProvider {
    @InjectView(R.id.btn_commit)
    Button btn_commit;
    @InjectView(R.id.ed_identify_code)
    EditText ed_identify_code;
    @InjectView(R.id.ed_new_pass_word)
    EditText ed_new_pass_word;
    @InjectView(R.id.ed_phone)
    EditText ed_phone;
    @InjectView(R.id.btn_get_identify)
    Button btn_get_identify;
    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;

    private ForgetContract presenter;

    @Override
    public int getLayoutId() {
        return R.layout.forget_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter's constructor reads btn_get_identify, so that field must already be bound
        // when this runs.
        presenter = new ForgetPresenter(this);
        btn_commit.setOnClickListener(this);
        btn_get_identify.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);

        // Registering only after the presenter exists means a delivered event never finds it null.
        EventBus.getDefault().register(this);

        toolbar_setting.setVisibility(View.GONE);
        toolbar_title.setText(R.string.forget_label);
    }

    @Override
    public ForgetActivity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        presenter.onViewClick(v);
    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, ForgetActivity.class);
        activity.startActivity(intent);
    }

    // 获取短信验证码事件
    public void onEventMainThread(AuthCodeResult event) {
        // EventBus picks this handler by its onEventMainThread name and AuthCodeResult parameter
        // type, and calls it on the main thread.
        presenter.onSmsResult(event);
    }
    // 提交事件
    public void onEventMainThread(StatusResult3 event) {
        // Chosen over the other handler by its StatusResult3 parameter type.
        presenter.onCommitResult(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity; a register without a matching unregister
        // would keep it referenced.
        EventBus.getDefault().unregister(this);
    }
}
