/*
 * Hosts the registration form: name, phone, verification code, password, an agreement checkbox,
 * and buttons to request a code, continue, or go to login. Every click goes to
 * RegisterPresenterImpl through one onClick. Three EventBus result types are forwarded to the
 * matching presenter methods: the code request result, EmptyModel, and the registration
 * LoginResult. The activity is registered with the default EventBus from onCreate until onDestroy.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthCodeResult;
import com.dralelin.doctor.event.EmptyModel;
import com.dralelin.doctor.model.LoginResult;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,ActivityProvider{
    @InjectView(R.id.ed_doctor_name)
    EditText ed_doctor_name;
    @InjectView(R.id.ed_phone)
    EditText ed_phone;
    @InjectView(R.id.ed_identify_code)
    EditText ed_identify_code;
    @InjectView(R.id.ed_new_pass_word)
    EditText ed_new_pass_word;
    @InjectView(R.id.btn_get_identify)
    Button btn_get_identify;
    @InjectView(R.id.btn_next)
    Button btn_next;
    @InjectView(R.id.tv_code_error)
    TextView tv_code_error;
    @InjectView(R.id.protocol_user)
    TextView protocol_user;
    @InjectView(R.id.check_user)
    CheckBox check_user;
    @InjectView(R.id.btn_login)
    TextView btn_login;
    private RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter must be built after super.onCreate has bound the views, because its
        // constructor reads btn_get_identify and check_user.
        presenter = new RegisterPresenterImpl(this);
        btn_next.setOnClickListener(this);
        btn_get_identify.setOnClickListener(this);
        EventBus.getDefault().register(this);
        // The name and code fields get click listeners so the presenter can reset their text to
        // black after an error turned it red.
        ed_doctor_name.setOnClickListener(this);
        ed_identify_code.setOnClickListener(this);
        protocol_user.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public RegisterActivity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        presenter.onClick(view);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取短信验证码 EvnetBus返回
     * @param authCodeResult
     */
    public void onEventMainThread(final AuthCodeResult authCodeResult) {
        presenter.onVerifyCodeEvent(authCodeResult);
    }

    /**
     * Forwarded to onIdentityEvent, whose body is empty.
     */
    public void onEventMainThread(final EmptyModel entityHandle) {
        presenter.onIdentityEvent(entityHandle);
    }

    public void onEventMainThread(final LoginResult loginResult) {
        presenter.onRegisterEvent(loginResult);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops result events from reaching a presenter whose activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
