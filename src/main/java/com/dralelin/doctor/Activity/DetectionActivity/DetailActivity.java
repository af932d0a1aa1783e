/*
 * Detail screen for one detection type, configured by a "bundle" extra holding signType, signName,
 * id and hideBtnHistory. onCreate reads these values, builds a DetailPresenter, tells it the type
 * and sets the toolbar title. Clicks on the history button and back arrow go to that presenter.
 * Lifecycle callbacks report to Analytics, and onResume shows the dial popup when that setting is
 * on.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.analytics.agent.Analytics;
import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.Activity.User.UserSettingActivity.DialPopupManager;
import com.dralelin.doctor.R;
import com.dralelin.doctor.util.SettingsPrefs;

/**
 * 通用检测详情页面
 */
public class DetailActivity extends BaseActivityStart implements DetectionHost
{
    @InjectView(R.id.btn_history) public Button mBtnHistory;
    @InjectView(R.id.toolbar_setting) public ImageView toolbar_setting;
    @InjectView(R.id.toolbar_title) public TextView toolbar_title;
    DetectionCallback mPresenter;
    public Fragment mFragment;
    private int signType = 0;//检测指标

    public String detailId;
    public String signName = "";
    private boolean hideBtnHistory = false;//是否隐藏历史数据按钮


    @Override
    public int getLayoutId()
    {
        return R.layout.detail_activity_layout;
    }

    @Override
    public DetailActivity getDetailActivity()
    {
        return this;
    }

    @Override
    public Button getSubmitButton()
    {
        return mBtnHistory;
    }

    public int getSignType()
    {
        return signType;
    }

    /**
     * Returns the hideBtnHistory flag read from the launch bundle, false when there was no bundle.
     */
    @Override
    public boolean isActive()
    {
        return hideBtnHistory;
    }


    @OnClick({R.id.btn_history, R.id.toolbar_back})
    public void click(View v)
    {
        mPresenter.onViewClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Analytics.setCatchCrashes(true);
        Analytics.setDebugMode(false);
        Analytics.initialize(this);

        // Without the bundle the defaults stay: type 0, empty name, null id and hideBtnHistory
        // false.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null)
        {
            signType = bundle.getInt("signType");
            signName = bundle.getString("signName");
            detailId = bundle.getString("id");
            hideBtnHistory = bundle.getBoolean("hideBtnHistory");//是否隐藏历史数据按钮

        }

        mPresenter = new DetailPresenter(this);
        mPresenter.onTypeSelected(signType);
        // The title is the sign name followed by a fixed suffix, so an empty name leaves only the
        // suffix.
        toolbar_title.setText(signName + "检测");
        toolbar_setting.setVisibility(View.GONE);


    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    /**
     * Re-applies the signType read in onCreate; the new intent's bundle is not read here, so
     * different extras in it do not change the type.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPresenter != null) {
            mPresenter.onTypeSelected(signType);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Analytics.onResume here pairs with Analytics.onPause in onPause.
        Analytics.onResume(this);
        // The dial popup is shown again on every resume while the setting is on.
        if(SettingsPrefs.isDialButtonOn(this))
        DialPopupManager.show();
    }

}
