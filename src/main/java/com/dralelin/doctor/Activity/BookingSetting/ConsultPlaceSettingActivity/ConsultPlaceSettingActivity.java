/*
 * Hosts the consult-place settings screen. It supplies the layout, labels the toolbar, registers
 * on the default EventBus and builds a ConsultPlacePresenter that does the list work. Toolbar
 * clicks and both result event types are passed straight to the presenter, so the activity keeps
 * no list state. It registers before building the presenter because the presenter's constructor
 * already sends the first request. onDestroy unregisters so that events stop reaching a finished
 * screen.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import de.greenrobot.event.EventBus;

public class ConsultPlaceSettingActivity extends BaseActivityStart implements ConsultPlaceHost{

    /**
     * Held only through the ConsultPlaceView interface and null until onCreate, so click and event
     * callbacks rely on onCreate having run.
     */
    ConsultPlaceView presenter;

    @InjectView(R.id.toolbar_save)
    TextView toolbar_save;

    @InjectView(R.id.toolbar_title)
    TextView toolbar_title;

    @InjectView(R.id.res_msg)
    TextView res_msg;

    @InjectView(R.id.listview)
    PullToRefreshListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.consult_place_setting_layout;
    }

    @Override
    public ConsultPlaceSettingActivity getActivity() {
        return ConsultPlaceSettingActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar fields are read right after this call, so view injection must be done by
        // then.
        super.onCreate(savedInstanceState);

        // 初始化topbar
        toolbar_save.setText("新建");
        toolbar_title.setText("预约地点设置");

        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new ConsultPlacePresenter(ConsultPlaceSettingActivity.this);
    }

    @OnClick({R.id.toolbar_back,R.id.toolbar_save})
    public void click(View view) {
        presenter.onClick(view);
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
     * A plain launch with no extras; unlike SelectPlaceActivity, it is not started for a result.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,ConsultPlaceSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
