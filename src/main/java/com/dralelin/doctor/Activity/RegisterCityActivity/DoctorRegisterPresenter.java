/*
 * Runs the doctor registration form. View clicks open pickers for hospital, job title, department
 * and speciality, and the EventBus handlers store the picked ids and labels and close those
 * pickers. Submitting checks the fields in order, shows a toast for the first missing one, and
 * otherwise sends the collected ids through DoctorApi.saveDoctorDetail. A successful AuthResult
 * starts a login, and a successful login result saves the credentials and details, then opens
 * MainActivity. The department picker needs a hospital first because it is opened with the
 * hospital name.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralelin.cancertool.AppManager;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AuthResult;
import com.dralelin.doctor.event.HospitalChangeEvent;
import com.dralelin.doctor.event.GoodAtSelectedEvent;
import com.dralelin.doctor.event.KeyValue;
import com.dralelin.doctor.event.SelectDepartmentEvent;
import com.dralelin.doctor.event.HospitalSelectedEvent;
import com.dralelin.doctor.model.DoctorLogin;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.doctor.util.UserInfoStore;

public class DoctorRegisterPresenter implements CityEventHandler
{
    private final static String logTag = DoctorRegisterPresenter.class.getCanonicalName();
    RegisterCityActivity activity;
    Button commitButton;
    private DoctorApi registerModel;
    TextView locationText;
    /**
     * The ids below are collected from picker events and sent on submit; hospitalId, departmentId
     * and goodAt stay null until their events arrive.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String departmentId;
    private String hospitalId;
    private String goodAt;
    PickerPopupWindow picker;
    private String district;

    public DoctorRegisterPresenter(RegisterCityHost registerHost)
    {
        activity = registerHost.getRegisterCityActivity();
        commitButton = activity.btn_commit;
        registerModel = new DoctorApi(activity);

        picker = new FieldPickerPopupCallback(this, activity, 1);
    }

    @Override
    public void onViewClicked(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_commit:
                submitRegistration();
                break;
            case R.id.lay_hospital:
                SelectHospitalActivity.start(activity);
                break;
            case R.id.lay_jobtitle://点击职称
                JobActivity.start(activity);
                break;
            case R.id.lay_department://点击科室
                // The department list is opened with the hospital name, so a hospital has to be
                // chosen first; hospitalId is set only by the HospitalSelectedEvent handler.
                if (hospitalId == null)
                {
                    ToastUtils.showToast("请先选择所属医院");
                } else
                {
                    SelectDepartmentActivity.start(activity, activity.tv_hospital.getText().toString().trim());
                }
                break;
            case R.id.lay_goodat://点击擅长
                GoodAtActivity.start(activity);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure: with a hospital set but an empty job
     * title, only the job-title toast shows. Department and speciality are checked by their stored
     * ids, not their text, so a label set without its event, as FieldPickerPopupCallback does,
     * does not pass.
     */
    private void submitRegistration()
    {
        if (TextUtils.isEmpty(activity.doctorId))
        {
            ToastUtils.showToast("医生ID不能为空");
        } else if (TextUtils.isEmpty(activity.tv_hospital.getText().toString().trim()))
        {
            ToastUtils.showToast("请选择所属医院");
        } else if (TextUtils.isEmpty(activity.tv_jobtitle.getText().toString()))
        {
            ToastUtils.showToast("请填写职称");
        } else if (departmentId == null)
        {
            ToastUtils.showToastResource(R.string.hospital_room_empty);
        } else if (goodAt == null)
        {
            ToastUtils.showToast("请填写擅长病症");
        } else
        {
            registerModel.saveDoctorDetail(activity.doctorId, provinceId, cityId, districtId, hospitalId, departmentId, activity.tv_jobtitle.getText().toString().trim(), goodAt);
        }
    }

    @Override
    public void onSelectionChanged(AuthResult event)
    {
        if (event.isSuccess())
        {
            ToastUtils.showToastResource(R.string.save_information_success);
            //登录后进入主界面
            registerModel.loginWithType(activity.phone, activity.password, 2);
        } else
        {
            ToastUtils.showToast(event.getErrorMsg());
        }
    }

    @Override
    public void onHospitalChanged(HospitalChangeEvent event)
    {
        String location;
        if (event.getDistrictName().length() > 0)
        {
            location = event.getProvinceName() + "," + event.getCityName() + "," + event.getDistrictName();
        } else
        {
            location = event.getProvinceName() + "," + event.getCityName();
        }
        locationText.setText(location);
        provinceId = event.getProvinceId();
        cityId = event.getCityId();
        if (event.getDistrictId() == null)
        {
            districtId = "";
        } else
        {
            districtId = event.getDistrictId();
        }
        district = event.getDistrictName();
    }

    @Override
    public void onDepartmentChanged(DoctorLogin event)
    {
        LogUtil.info(logTag, "LoginModel");

        if (event.getStatus() == 2)
        {
            //登陆成功,保存认证信息
            if (event.isSuccess())
            {
                SettingsPrefs.setLoginAccount(activity, activity.phone);
                SettingsPrefs.setLoginPassword(activity, activity.password);
                SettingsPrefs.saveAuth(activity, event);
                SettingsPrefs.saveDoctorId(activity, event);
                SettingsPrefs.saveDoctorName(activity, event);
                SettingsPrefs.saveDoctorPhone(activity, event);
                UserInfoStore.save(activity, event);

                MainActivity.start(activity);
                activity.finish();
            } else
            {
                //登录失败
                if (!TextUtils.isEmpty(event.getErrorMsg()))
                {
                    ToastUtils.showToast(event.getErrorMsg());
                } else
                {
                    ToastUtils.showToastResource(R.string.account_psw_error);
                }
            }

        }
    }

    @Override
    public void onEventMainThread(HospitalSelectedEvent event)
    {
        LogUtil.info(logTag, "SelectHospitalEvent");
        provinceId = event.getProvinceId();
        cityId = event.getCityId();
        districtId = event.getDistrictId();
        hospitalId = event.getHospitalId();
        activity.tv_hospital.setText(event.getHospitalName());

        AppManager.getInstance().finishActivity(SelectHospitalActivity2.class);
        AppManager.getInstance().finishActivity(SelectHospitalActivity.class);
    }

    @Override
    public void onEventMainThread(SelectDepartmentEvent event)
    {
        LogUtil.info(logTag, "SelectDepartmentEvent");
        departmentId = event.getId();
        activity.tv_department.setText(event.getName());
        AppManager.getInstance().finishActivity(SelectDepartmentActivity.class);
    }

    @Override
    public void onEventMainThread(GoodAtSelectedEvent event)
    {
        LogUtil.info(logTag, "GoodAtEvent");
        goodAt = event.getId();
        activity.tv_goodat.setText(event.getName());
        AppManager.getInstance().finishActivity(GoodAtActivity.class);
    }

    @Override
    public void onEventMainThread(KeyValue event)
    {
        LogUtil.info(logTag, "JobEvent");
        activity.tv_jobtitle.setText(event.getKey());
        AppManager.getInstance().finishActivity(JobActivity.class);
    }

}
