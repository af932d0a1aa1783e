/*
 * Hosts the screen where a doctor writes a medical suggestion: title and content fields, a
 * template picker row, and a toolbar with cancel and send. All logic lives in
 * SuggestPresenterImpl. The activity forwards view clicks and two EventBus results to it: a chosen
 * DoctorNote template and the ApiResponse of a send. The activity registers on the default
 * EventBus in onCreate and unregisters in onDestroy, so results arrive only while it exists.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.ApiResponse;
import com.dralelin.doctor.model.DoctorNote;

import de.greenrobot.event.EventBus;

public class MedicalSuggestActivity extends BaseActivityStart implements ActivityHolder {

    private SuggestPresenter presenter;

    @InjectView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @InjectView(R.id.toolbar_action)
    public TextView toolbar_action;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.select_model_layout)
    public RelativeLayout select_model_layout;
    @InjectView(R.id.suggest_title)
    public EditText suggest_title;
    @InjectView(R.id.suggest_content)
    public EditText suggest_content;

    /**
     * This is the single entry point for all three clickable views; the presenter branches on
     * view.getId().
     */
    @OnClick({R.id.toolbar_cancel, R.id.toolbar_action, R.id.select_model_layout})
    public void onClick(View view) {
        presenter.onClick(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second registration of the same subscriber, which
        // EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Built after super.onCreate because the SuggestPresenterImpl constructor reads
        // suggest_title and suggest_content, so those views must already be bound.
        presenter = new SuggestPresenterImpl(this);

        toolbar_cancel.setText(R.string.cancel);
        toolbar_action.setText(R.string.send);
        toolbar_title.setText(R.string.medical_suggestion_label);
    }

    @Override
    public int getLayoutId() {
        return R.layout.medical_suggest_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MedicalSuggestActivity getActivity() {
        return this;
    }

    /**
     * 选择模板 EventBus 返回
     *
     * @param doctorNote
     *         模板
     */
    public void onEventMainThread(DoctorNote doctorNote) {
        presenter.onEventMainThread(doctorNote);
    }

    /**
     * 发送建议 EventBus 返回
     *
     * @param result
     *         api 通用返回值
     */
    public void onEventMainThread(ApiResponse result) {
        presenter.onEventMainThread(result);
    }

    /**
     * Launches the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MedicalSuggestActivity.class);
        context.startActivity(intent);
    }
}
