/*
 * Screen that shows a list under a toolbar and hides the toolbar's settings icon. It passes itself
 * as GoodAtHost to a GoodAtController at construction and exposes itself through
 * getGoodAtActivity.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseActivity;
import com.dralelin.doctor.R;

public class GoodAtActivity extends BaseActivity implements GoodAtHost
{

    private GoodAtView presenter;
    @InjectView(R.id.good_at_list)
    ListView good_at_list;
    @InjectView(R.id.toolbar_setting)
    ImageView toolbar_setting;

    @Override
    public int getLayoutId()
    {
        return R.layout.good_at_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the injected views must already be bound by then;
        // touching toolbar_setting earlier would hit a null field.
        toolbar_setting.setVisibility(View.GONE);
        presenter = new GoodAtController(GoodAtActivity.this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public GoodAtActivity getGoodAtActivity()
    {
        return GoodAtActivity.this;
    }

    /**
     * Starts the screen with an explicit intent and no extras.
     */
    public static void start(Context context){

        Intent intent = new Intent();
        intent.setClass(context,GoodAtActivity.class);
        context.startActivity(intent);
    }
}
