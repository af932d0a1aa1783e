/*
 * Password-change screen. It subscribes to EventBus, builds a UserModifyPwdPresenterImpl and hides
 * the toolbar's setting icon. Submit taps and the server's CodeMessage reply both go straight to
 * the presenter, which validates the input, sends the request and shows the outcome.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.CodeMessage;

import de.greenrobot.event.EventBus;

public class UserModifyPwdActivity extends BaseActivityStart implements UserModifyPwdActivityProvider {
    private UserModifyPwdPresenter presenter;

    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.old_password)
    public EditText old_password;
    @InjectView(R.id.new_password)
    public EditText new_password;
    @InjectView(R.id.confirm_password)
    public EditText confirm_password;
    @InjectView(R.id.submit_btn)
    public Button submit_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration has no isRegistered guard, and EventBus throws if the same instance
        // registers twice. onCreate must therefore run only once per instance before onDestroy.
        EventBus.getDefault().register(this);
        presenter = new UserModifyPwdPresenterImpl(this);

        toolbar_setting.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_modify_pwd_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserModifyPwdActivity getActivity() {
        return this;
    }

    /**
     * Every CodeMessage posted on the default bus while this screen is registered lands here on
     * the main thread, not only replies to this screen's own request.
     */
    public void onEventMainThread(CodeMessage message){
        presenter.onEventMainThread(message);
    }

    /**
     * Both this annotation and the injector's SubmitClickListener lead to this method, and the
     * presenter switches on the view id.
     */
    @OnClick({R.id.submit_btn})
    public void onClick(View v){
        presenter.onClick(v);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserModifyPwdActivity.class);
        context.startActivity(intent);
    }
}
