/*
 * Hosts the consultation-price screen. It supplies the layout and receives EventBus result events
 * on the main thread. It forwards those events and every bound click to its presenter, which holds
 * the logic.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.ConsultListResult;
import com.dralelin.doctor.event.StringDataResult;

import de.greenrobot.event.EventBus;

public class ConsultPriceSettingActivity extends BaseActivityStart implements ConsultPriceHost {
    ConsultPriceHandler presenter;
    @InjectView(R.id.edit_phone_price)
    EditText edit_phone_price;
    @InjectView(R.id.edit_face_price)
    EditText edit_face_price;
    @InjectView(R.id.edit_video_price)
    EditText edit_video_price;
    @InjectView(R.id.txt_setting_tip)
    TextView txt_setting_tip;
    @InjectView(R.id.toolbar_save)
    TextView toolbar_save;

    @Override
    public ConsultPriceSettingActivity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.consult_price_setting_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar_save is read right after super.onCreate, so the views must be bound by then.
        toolbar_save.setText("保存");
        // Registration comes before the presenter because its constructor starts the price request
        // whose answer arrives as a ConsultListResult; the isRegistered check keeps register from
        // being called twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new ConsultPricePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering result events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(StringDataResult result) {
        presenter.onEventMainThread(result);
    }

    public void onEventMainThread(ConsultListResult result) {
        presenter.onEventMainThread(result);
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.phone_clear, R.id.face_clear, R.id.video_clear, R.id.toolbar_back, R.id.toolbar_save})
    public void click(View v) {
        // Handles all five ids listed in the annotation; the presenter tells them apart with its
        // switch on view id.
        presenter.onClick(v);
    }

    /**
     * 启动
     */
    public static void launch(Context context) {
        // A plain explicit intent with no extras; the screen loads its own data.
        context.startActivity(new Intent(context, ConsultPriceSettingActivity.class));
    }

}
