/*
 * Registration form with hospital, department, job title and good-at rows and a commit button. Row
 * clicks and EventBus events are forwarded to a DoctorRegisterPresenter, which is given this
 * activity as RegisterCityHost. Login details arrive in a nested bundle extra built by start and
 * are kept in public fields. The activity stays subscribed to the bus from onCreate until
 * onDestroy.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthResult;
import com.dralelin.doctor.event.GoodAtSelectedEvent;
import com.dralelin.doctor.event.HospitalChangeEvent;
import com.dralelin.doctor.event.KeyValue;
import com.dralelin.doctor.event.HospitalSelectedEvent;
import com.dralelin.doctor.event.SelectDepartmentEvent;
import com.dralelin.doctor.model.DoctorLogin;

import de.greenrobot.event.EventBus;

public class RegisterCityActivity extends BaseActivity implements View.OnClickListener, RegisterCityHost
{
    @InjectView(R.id.tv_hospital)
    TextView tv_hospital;
    @InjectView(R.id.tv_department)
    TextView tv_department;
    @InjectView(R.id.tv_jobtitle)
    TextView tv_jobtitle;
    @InjectView(R.id.tv_goodat)
    TextView tv_goodat;
    @InjectView(R.id.btn_commit)
    Button btn_commit;
    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;

    private CityEventHandler presenter;

    /**
     * These fields are public, so code holding the activity through getRegisterCityActivity can
     * read them; they stay null until onCreate copies them.
     */
    public String phone, password,doctName,doctorId;

    @Override
    public int getLayoutId()
    {
        return R.layout.register_city_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The presenter is created before registering on the bus because every event handler below
        // forwards to it.
        presenter = new DoctorRegisterPresenter(RegisterCityActivity.this);
        EventBus.getDefault().register(this);
        toolbar_back.setVisibility(View.GONE);
        toolbar_setting.setVisibility(View.GONE);
        // Each read assumes the intent carries the nested "bundle" extra that start builds.
        // Without it, getBundleExtra returns null and the call throws.
        password = getIntent().getBundleExtra("bundle").getString("password");
        phone = getIntent().getBundleExtra("bundle").getString("phone");
        doctName = getIntent().getBundleExtra("bundle").getString("doct_name");
        doctorId = getIntent().getBundleExtra("bundle").getString("doctor_id");
    }


    @Override
    public RegisterCityActivity getRegisterCityActivity()
    {
        return this;
    }

    /**
     * The annotation and the View.OnClickListener interface share this one method, and the view
     * injector wires all five ids to it.
     */
    @OnClick({R.id.lay_department,
            R.id.lay_goodat,
            R.id.lay_jobtitle,
            R.id.lay_hospital,
            R.id.btn_commit})
    @Override
    public void onClick(View v)
    {
        presenter.onViewClicked(v);
    }

    /**
     * Nests the four strings in a Bundle stored under "bundle", matching the reads in onCreate; a
     * key renamed on only one side yields null on the other.
     */
    public static void start(Context context, String phone, String password,String doctname,String doctorId){
        Intent intent = new Intent();
        intent.setClass(context,RegisterCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("password",password);
        bundle.putString("doct_name",doctname);
        bundle.putString("doctor_id",doctorId);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }
    /**
     * greenrobot EventBus delivers these on the main thread, matching each event by parameter
     * type. AuthResult, HospitalChangeEvent and DoctorLogin go to differently named presenter
     * methods.
     */
    public void onEventMainThread(AuthResult event)
    {
        presenter.onSelectionChanged(event);
    }

    public void onEventMainThread(HospitalSelectedEvent event)
    {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(SelectDepartmentEvent event)
    {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(GoodAtSelectedEvent event)
    {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(KeyValue event)
    {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(HospitalChangeEvent event)
    {
        presenter.onHospitalChanged(event);
    }

    public void onEventMainThread(DoctorLogin event)
    {
        presenter.onDepartmentChanged(event);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
