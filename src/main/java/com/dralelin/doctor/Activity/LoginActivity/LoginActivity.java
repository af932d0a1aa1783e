/*
 * Login screen that shows either a splash image or the login form, and hands clicks and login
 * results to a LoginPresenterImpl. onCreate reads the isFirst extra to choose between splash and
 * form, then asks the presenter to fill in saved credentials and schedule what comes next. Login
 * results arrive on the main thread through EventBus as DoctorLogin events and go straight to the
 * presenter. A FlagHolder event with its flag set closes this screen. LoginHandler forwards
 * messages through a weak reference so that a pending message does not keep a destroyed activity
 * alive.
 */
package com.dralelin.doctor.Activity.LoginActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.FlagHolder;
import com.dralelin.doctor.model.DoctorLogin;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        LoginActivityHost {

    /**
     * LoginActivity$$ViewInjector assigns these fields, and the presenter reads and changes them
     * directly, so they stay package-private.
     */
    @InjectView(R.id.ed_account) EditText ed_account;
    @InjectView(R.id.ed_pass_word) EditText ed_pass_word;
    @InjectView(R.id.btn_login) Button btn_login;
    @InjectView(R.id.tv_forget_pass) TextView tv_forget_pass;
    @InjectView(R.id.tv_register) TextView tv_register;
    @InjectView(R.id.iv_loading) ImageView iv_loading;
    @InjectView(R.id.lay_content) RelativeLayout lay_content;
    @InjectView(R.id.loading_bar) ProgressBar loading_bar;//带转圈的加载
    /**
     * true shows the splash image first and false goes straight to the form; onCreate sets it from
     * the launching intent.
     */
    public boolean isFirst = true;

    private LoginPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

  /**
   * The presenter passes this to ChatLoginHelper after a successful login, and message 1000 on it
   * hides the loading views.
   */
  public LoginHandler loginHandler;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the event registration and the initLoginState call below, because both
        // lead into it.
        presenter = new LoginPresenterImpl(this);
        loginHandler = new LoginHandler(getActivity());
        // From here until onDestroy unregisters, posted DoctorLogin and FlagHolder events reach
        // the onEventMainThread methods.
        EventBus.getDefault().register(this);
        // If the intent has no bundle extra, for example when the screen is launched without
        // start(), it counts as a first start and shows the splash.
        if(getIntent().getBundleExtra("bundle") == null){
            isFirst = true;
        } else {
            isFirst = getIntent().getBundleExtra("bundle").getBoolean("isFirst", true);
        }
        LogUtil.log("LoginActivity","isFirst:"+isFirst);
        if(isFirst) {
            lay_content.setVisibility(View.GONE);
            iv_loading.setVisibility(View.VISIBLE);
        }else {
            iv_loading.setVisibility(View.GONE);
            lay_content.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility setup because the tasks it schedules later swap the splash for
        // the form or start an automatic login.
        presenter.initLoginState();
        btn_login.setOnClickListener(this);
        tv_forget_pass.setOnClickListener(this);
        tv_register.setOnClickListener(this);
    }
    @Override
    public LoginActivity getActivity() {
        return this;
    }
    @Override
    public void onClick(View v) {
      presenter.handleClick(v);
    }
    /**
     * EventBus calls this on the main thread when a DoctorLogin is posted; the presenter decides
     * what to navigate to and which errors to show.
     */
    public void onEventMainThread(DoctorLogin doctorLogin) {
        presenter.onEventMainThread(doctorLogin);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loginHandler != null) {
            // A null token removes every pending message and callback, so no message 1000 reaches
            // the views after destroy.
            loginHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * CLEAR_TOP finishes any activities above an existing LoginActivity in the task. isFirst
     * travels in a nested bundle under the key bundle, which is what onCreate reads.
     */
    public static void start(Context activity, boolean isFirst){
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", isFirst);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
    /**
     * MainActivity posts FlagHolder(true) in its onCreate, so the login screen closes once the
     * main screen opens.
     */
    public void onEventMainThread(FlagHolder flagHolder) {
        if(flagHolder.isFlag()) {
            finish();
        }
    }
    static class LoginHandler extends Handler {
        /**
         * Weak, so queued messages do not keep the activity from being collected; get() returns
         * null once it has been.
         */
        WeakReference activityRef;
        public LoginHandler(LoginActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if(activityRef.get() != null) {
                ((LoginActivity)activityRef.get()).onLoadingMessage(msg);
            }
        }
    }
    /**
     * Only what 1000 is handled and any other code is ignored. It hides the splash image and the
     * spinner if they are showing, but does not make the form visible.
     */
    public void onLoadingMessage(Message msg) {
        switch(msg.what){
            case 1000 :
                if(iv_loading != null && iv_loading.getVisibility() == View.VISIBLE){
                    iv_loading.setVisibility(View.GONE);
                }
                if(loading_bar != null && loading_bar.getVisibility() == View.VISIBLE){
                    loading_bar.setVisibility(View.GONE);
                }
                break;
        }
    }

}
