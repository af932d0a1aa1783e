/*
 * Province and city selection screen backed by a CityLocatePresenter, which receives the activity
 * as SelectHospitalHost. The activity itself only hides the toolbar settings icon and, when
 * destroyed, asks the presenter to refresh its data.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;

public class SelectHospitalActivity extends BaseActivity implements SelectHospitalHost
{
    @InjectView(R.id.toolbar_setting)
    ImageView toolbar_setting;
    @InjectView(R.id.province_list)
    ListView province_list;
    @InjectView(R.id.city_list)
    ListView city_list;
    @InjectView(R.id.current_position)
    TextView current_position;
    /**
     * Typed as Refreshable, so refreshData is the only presenter call the activity can make.
     */
    Refreshable presenter;

    @Override
    public int getLayoutId()
    {
        return R.layout.select_hospital_layout_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter = new CityLocatePresenter(SelectHospitalActivity.this);
        toolbar_setting.setVisibility(View.GONE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Called after super.onDestroy, so it runs once the base teardown has finished.
        presenter.refreshData();
    }

    @Override
    public SelectHospitalActivity getSelectHospitalActivity()
    {
        return SelectHospitalActivity.this;
    }

    /**
     * Starts with no extras; unlike the second hospital screen, no location is passed in.
     */
    public static void start(Context context){

        Intent intent = new Intent();
        intent.setClass(context,SelectHospitalActivity.class);
        context.startActivity(intent);
    }
}
