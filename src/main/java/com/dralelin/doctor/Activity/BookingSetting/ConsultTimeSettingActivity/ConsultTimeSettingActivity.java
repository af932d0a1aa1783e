/*
 * Screen for setting consultation times. It registers itself on the default EventBus, builds
 * BookingSettingPresenterImpl, and forwards bus events, clicks and the slot edit result to the
 * presenter. Registration comes before the presenter is built, because the presenter's constructor
 * starts the first load whose result arrives as an event here. The activity unregisters in
 * onDestroy.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.DisabledListResult;
import com.dralelin.doctor.event.StringDataResult;

import de.greenrobot.event.EventBus;

public class ConsultTimeSettingActivity extends BaseActivityStart implements ConsultTimeSettingHost {
    @InjectView(R.id.gridView)
    GridView gridView;
    @InjectView(R.id.switch_btn)
    CheckBox switch_btn;
    @InjectView(R.id.setting_layout)
    LinearLayout setting_layout;
    @InjectView(R.id.toolbar_save)
    TextView toolbar_save;
    BookingSettingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.consult_time_setting_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar_save.setText("保存");
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This constructor attaches the grid adapter and starts the week 1 load.
        presenter = new BookingSettingPresenterImpl(this);
    }

    /**
     * By greenrobot EventBus's onEventMainThread naming convention, these handlers run on the main
     * thread.
     */
    public void onEventMainThread(DisabledListResult event) {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(StringDataResult event) {
        presenter.onEventMainThread(event);
    }


    @OnClick({R.id.switch_btn, R.id.radio_currentweek, R.id.radio_nextweek,
            R.id.toolbar_back, R.id.toolbar_save})
    public void click(View view) {
        presenter.onViewClicked(view);
    }


    public static void start(Context ctx) {
        Intent it = new Intent(ctx, ConsultTimeSettingActivity.class);
        ctx.startActivity(it);
    }

    @Override
    public ConsultTimeSettingActivity getHostActivity() {
        return this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code 0 carries the slot edit result, and resultCode is not checked. count_people
     * must parse as an int, while addressId may be null or empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x00 && data != null) {
            String address = data.getStringExtra("address");
            String count_people = data.getStringExtra("count_people");
            String addressId = data.getStringExtra("addressId");

            System.out.println("address:" + address + ",count_people:" + count_people + ",addressId:" + addressId);
            if (!TextUtils.isEmpty(count_people) && !TextUtils.isEmpty(address)) {
                presenter.applyBooking(Integer.parseInt(count_people), address, addressId);
            }
        }
    }
}
