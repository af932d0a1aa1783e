/*
 * Hospital list screen for one city of a chosen province. start passes the Province and a city
 * index as extras. onCreate turns them into a label and the province and city ids, then hands the
 * activity to a HospitalListPresenter. HospitalListResult events reach that presenter on the main
 * thread.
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
import com.dralelin.doctor.event.HospitalListResult;
import com.dralelin.doctor.region.City;
import com.dralelin.doctor.region.Province;

import de.greenrobot.event.EventBus;

public class SelectHospitalActivity2 extends BaseActivity implements SelectHospitalHost2
{
    @InjectView(R.id.toolbar_setting)
    ImageView toolbar_setting;
    @InjectView(R.id.hospital_list)
    ListView hospital_list;
    @InjectView(R.id.current_position)
    TextView current_position;
    HospitalEventSubscriber presenter;
    Province location;
    int cityPosition = 0;
    /**
     * These stay empty until onCreate fills them from the chosen province and city.
     */
    String provinceId = "", cityId = "";

    @Override
    public int getLayoutId()
    {
        return R.layout.select_hospital_layout_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        location = (Province) getIntent().getSerializableExtra("currentLocation");
        // Defaults to 0, the first city, when the extra is absent; an index past the end of
        // getCities makes get throw.
        cityPosition = getIntent().getIntExtra("cityPosition",0);

        // The names are joined with no separator, so province "X" and city "Y" give "XY". location
        // must be non-null, which holds when the screen is launched through start.
        String loc = location.getRegion().getName() + ((City) location.getCities().get(cityPosition)).getRegion().getName();
        provinceId = location.getRegion().getId();
        cityId = ((City) location.getCities().get(cityPosition)).getRegion().getId();
        current_position.setText(String.format(getResources().getString(R.string.current_location),loc));
        // Created after the ids are set, so the presenter can read them from the activity during
        // construction.
        presenter = new HospitalListPresenter(SelectHospitalActivity2.this);
        toolbar_setting.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(HospitalListResult event)
    {
        presenter.onEventMainThread(event);
    }

    @Override
    public SelectHospitalActivity2 getSelectHospitalActivity2()
    {
        return SelectHospitalActivity2.this;
    }

    public static void start(Context context,Province location, int cityPosition){

        Intent intent = new Intent();
        intent.setClass(context,SelectHospitalActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentLocation",location);
        bundle.putInt("cityPosition",cityPosition);
        // Extras go straight onto the intent instead of being nested, so onCreate reads them with
        // getSerializableExtra and getIntExtra.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
