/*
 * Binds the registration form's views into RegisterActivity's package-private fields through the
 * ButterKnife finder, and clears them on reset. Unlike the suggestion screen's binder, it installs
 * no listeners; RegisterActivity.onCreate and RegisterPresenterImpl attach them afterwards. Those
 * steps therefore depend on inject having filled every field first. Each lookup is required, so a
 * layout missing any of these ids fails at binding rather than later with a null field.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class RegisterActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder paramFinder, RegisterActivity paramRegisterActivity, Object paramObject)
    {
        paramRegisterActivity.ed_doctor_name = ((EditText)paramFinder.findRequiredView(paramObject, R.id.ed_doctor_name,
                "field 'ed_doctor_name'"));
        paramRegisterActivity.ed_phone = ((EditText)paramFinder.findRequiredView(paramObject, R.id.ed_phone, "field 'ed_phone'"));
        paramRegisterActivity.ed_identify_code = ((EditText)paramFinder.findRequiredView(paramObject, R.id.ed_identify_code,
                "field 'ed_identify_code'"));
        paramRegisterActivity.ed_new_pass_word = ((EditText)paramFinder.findRequiredView(paramObject, R.id.ed_new_pass_word,
                "field 'ed_new_pass_word'"));
        paramRegisterActivity.btn_get_identify = ((Button)paramFinder.findRequiredView(paramObject, R.id.btn_get_identify,
                "field 'btn_get_identify'"));
        paramRegisterActivity.btn_next = ((Button)paramFinder.findRequiredView(paramObject, R.id.btn_next, "field 'btn_next'"));
        paramRegisterActivity.tv_code_error = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_code_error, "field 'tv_code_error'"));
        paramRegisterActivity.protocol_user = ((TextView)paramFinder.findRequiredView(paramObject, R.id.protocol_user,
                "field 'protocol_user'"));
        // check_user must be bound before RegisterPresenterImpl's constructor attaches
        // CheckChangeListener to it.
        paramRegisterActivity.check_user = ((CheckBox)paramFinder.findRequiredView(paramObject, R.id.check_user, "field 'check_user'"));
        paramRegisterActivity.btn_login = ((TextView)paramFinder.findRequiredView(paramObject, R.id.btn_login, "field 'btn_login'"));
    }

    /**
     * Clears all ten references. Presenter handlers or timer callbacks that run after this would
     * see null views.
     */
    public static void reset(RegisterActivity target)
    {
        target.ed_doctor_name = null;
        target.ed_phone = null;
        target.ed_identify_code = null;
        target.ed_new_pass_word = null;
        target.btn_get_identify = null;
        target.btn_next = null;
        target.tv_code_error = null;
        target.protocol_user = null;
        target.check_user = null;
        target.btn_login = null;
    }
}
