/*
 * Drop-down list of template types. It inflates model_popup_window and fills its ListView with the
 * given items through an ArrayAdapter. Choosing an item posts a ValueHolder holding that item's
 * text, then dismisses the window. Every call to dismiss posts a BaseModel after closing. The
 * add-template activity receives both events and forwards them to its presenter.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dralelin.doctor.R;
import com.dralelin.doctor.event.BaseModel;
import com.dralelin.doctor.model.ValueHolder;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 模板类型选择弹窗
 */
public class ModelTypePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private MedicalAddModelActivity activity;
    private List items;

    public ModelTypePopupWindow(MedicalAddModelActivity activity, List items, int width){
        super(activity);
        this.activity=activity;
        this.items=items;
        this.initView(activity,width);
    }

    private void initView(Context context,int width){
        View view= LayoutInflater.from(context).inflate(R.layout.model_popup_window, null);   //为整个窗口
        setContentView(view);
        // The window is sized to match the parent and wrap its content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView=(ListView)view.findViewById(R.id.sign_listview);
        // A plain ArrayAdapter needs model_type_item to be a TextView, and shows each item's
        // toString.
        ArrayAdapter<String> adapter=new ArrayAdapter(activity,R.layout.model_type_item,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after the window has closed, whether dismiss was called from an item click or
        // from elsewhere.
        EventBus.getDefault().post(new BaseModel());
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each item must be a String for this cast. The selection is posted before dismiss, so the
        // ValueHolder event goes out ahead of the BaseModel.
        EventBus.getDefault().post(new ValueHolder((String)items.get(position)));
        this.dismiss();
    }
}
