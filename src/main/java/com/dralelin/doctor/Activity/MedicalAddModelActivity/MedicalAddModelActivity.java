/*
 * Screen for adding a medical template. It registers with EventBus in onCreate and unregisters in
 * onDestroy. Each event handler and onClick only forwards to a MedicalAddModelPresenter, which
 * holds the form logic and reads and writes the public view fields here. The toolbar is labelled
 * cancel, save and add-template right after super.onCreate. That relies on the view fields already
 * being filled by then; otherwise those calls dereference null. start opens the screen from any
 * Context.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.BaseModel;
import com.dralelin.doctor.model.CodeResult;
import com.dralelin.doctor.model.ValueHolder;

import de.greenrobot.event.EventBus;

/**
 * 添加模板界面
 */
public class MedicalAddModelActivity extends BaseActivityStart implements ActivityProvider {

    //布局组件的定义
    @InjectView(R.id.model_belong_layout)
    public RelativeLayout model_belong_layout;
    @InjectView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @InjectView(R.id.toolbar_action)
    public TextView toolbar_action;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.which_type)
    public TextView which_type;
    @InjectView(R.id.suggest_title)
    public TextView suggest_title;
    @InjectView(R.id.suggest_content)
    public TextView suggest_content;
    @InjectView(R.id.arrow_pos)
    public ImageView arrow_pos;

    private AddModelPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the presenter exists. Events posted by the type popup and the save
        // request arrive through the onEventMainThread methods, which EventBus picks by parameter
        // type.
        EventBus.getDefault().register(this);
        presenter=new MedicalAddModelPresenter(this);
        toolbar_cancel.setText(R.string.cancel);
        toolbar_action.setText(R.string.save);
        toolbar_title.setText(R.string.add_model_label);
    }

    /**
     * Save outcome of the template request; the presenter closes the screen or resets its saving
     * flag.
     */
    public void onEventMainThread(CodeResult result){
        presenter.onEventMainThread(result);
    }

    //下拉列表中的类型被选中时发送此消息
    public void onEventMainThread(ValueHolder holder){
        //设定类型TextView (心电、脉率、血氧、呼吸率、体温、血压、尿检、血糖、医疗建议)
        presenter.onEventMainThread(holder);
    }

    /**
     * BaseModel is posted whenever a ModelTypePopupWindow is dismissed.
     */
    public void onEventMainThread(BaseModel model) {
        presenter.onEventMainThread(model);
    }


    /**
     * Same three ids the injector wires; every click reaches the presenter, which tells them apart
     * by view id.
     */
    @OnClick({R.id.model_belong_layout, R.id.toolbar_cancel, R.id.toolbar_action})
    public void onClick(View view){
        presenter.onClick(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.medical_add_model_layout;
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
        // Unregistered on destroy so a closed screen no longer gets events or forwards them to its
        // presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Satisfies ActivityProvider; the presenter's constructor calls it to get this activity.
     */
    @Override
    public MedicalAddModelActivity getActivity() {
        return this;
    }

    public static void start(Context context){
        Intent intent=new Intent(context,MedicalAddModelActivity.class);
        context.startActivity(intent);
    }
}
