/*
 * Hosts a place picker that reuses the settings layout. It labels the toolbar, registers on
 * EventBus, reads the addressId extra and builds a SelectPlacePresenter. Back presses, toolbar
 * clicks, row clicks and both result event types are all forwarded to that presenter. start
 * launches it for a result with request code 1, so the caller must be an Activity.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import de.greenrobot.event.EventBus;

public class SelectPlaceActivity extends BaseActivityStart implements AdapterView.OnItemClickListener,SelectPlaceHost{

    SelectPlaceView presenter;

    @InjectView(R.id.toolbar_save)
    TextView toolbar_save;

    @InjectView(R.id.toolbar_title)
    TextView toolbar_title;

    @InjectView(R.id.res_msg)
    TextView res_msg;

    @InjectView(R.id.listview)
    PullToRefreshListView listView;

    /**
     * Replaced in onCreate by the addressId extra, which is null if the caller passed none.
     */
    String addressId = "";

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.consult_place_setting_layout;
    }

    @Override
    public SelectPlaceActivity getActivity() {
        return SelectPlaceActivity.this;
    }

    @OnClick({R.id.toolbar_back,R.id.toolbar_save})
    public void click(View view) {
        presenter.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化topbar
        toolbar_save.setText("新建");
        toolbar_title.setText("选择地点");

        // Unlike the settings screen, registration is not guarded, so it relies on onCreate
        // running once per instance.
        EventBus.getDefault().register(this);
        addressId = getIntent().getStringExtra("addressId");
        presenter = new SelectPlacePresenter(SelectPlaceActivity.this);
        // Row clicks are wired here, after the presenter exists, because the injector binds only
        // the toolbar buttons.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.onItemClick(parent,view,position,id);
    }

    /**
     * 地址列表响应
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(AddressListResult result) {
        presenter.onEventMainThread(result);
    }

    /**
     * 设置默认地址、删除地址、修改地址
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(StringDataResult result) {
        presenter.onEventMainThread(result);
    }

    /**
     * host is cast to Activity for startActivityForResult, so any other kind of context throws
     * ClassCastException. The caller sees request code 1 in onActivityResult.
     */
    public static void start(Context host, String id){
        Intent intent = new Intent(host,SelectPlaceActivity.class);
        intent.putExtra("addressId",id);
        ((Activity)host).startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
