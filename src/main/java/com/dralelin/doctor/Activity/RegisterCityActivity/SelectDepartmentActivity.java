/*
 * Department selection screen with two lists and a label showing a location passed in by start. It
 * passes itself as SelectDepartmentHost to a DepartmentPresenter and hides the toolbar settings
 * icon.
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

public class SelectDepartmentActivity extends BaseActivity implements SelectDepartmentHost
{
    @InjectView(R.id.toolbar_setting)
    ImageView toolbar_setting;
    @InjectView(R.id.current_position)
    TextView current_position;
    @InjectView(R.id.department_1_list)
    ListView department_1_list;
    @InjectView(R.id.department_2_list)
    ListView department_2_list;
    /**
     * Holds the "position" extra and stays null if the intent lacks it.
     */
    String position;
    private RegisterCityView presenter;

    @Override
    public int getLayoutId()
    {
        return R.layout.select_depart_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The presenter is built before position is read, so position is still null while its
        // constructor runs.
        presenter = new DepartmentPresenter(SelectDepartmentActivity.this);
        toolbar_setting.setVisibility(View.GONE);
        position = getIntent().getStringExtra("position");
        // The current_location resource is used as a format string and filled with position.
        current_position.setText(String.format(getResources().getString(R.string.current_location),position));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public SelectDepartmentActivity getSelectDepartmentActivity()
    {
        return SelectDepartmentActivity.this;
    }

    /**
     * Passes position as a plain string extra under the key that onCreate reads back.
     */
    public static void start(Context context,String position){

        Intent intent = new Intent();
        intent.setClass(context,SelectDepartmentActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
}
