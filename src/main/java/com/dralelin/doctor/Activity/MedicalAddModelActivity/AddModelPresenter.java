/*
 * Contract the add-template activity delegates to: the save result (CodeResult), the chosen type
 * (ValueHolder), the type list closing (BaseModel), and clicks on its three clickable views.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.view.View;

import com.dralelin.doctor.event.BaseModel;
import com.dralelin.doctor.model.CodeResult;
import com.dralelin.doctor.model.ValueHolder;

/**
 * 添加模板界面的Presenter
 */
public interface AddModelPresenter {


    public void onEventMainThread(CodeResult result);

    //下拉列表中的类型被选中时发送此消息
    public void onEventMainThread(ValueHolder holder);

    public void onEventMainThread(BaseModel model);


    public void onClick(View view);
}
