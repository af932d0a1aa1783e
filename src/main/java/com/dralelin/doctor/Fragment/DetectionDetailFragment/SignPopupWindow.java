/*
 * Popup that lists sign options and reports the one tapped. The constructor stores the host
 * HistoryActivity, the selected id and the options, then builds a list whose adapter highlights
 * that id. Tapping an enabled option posts a WrappedResult holding it on EventBus, where
 * HistoryFragment reloads its history; tapping a disabled one shows the no_data toast.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.WrappedResult;
import com.dralelin.doctor.model.OptionItem;
import com.dralelin.doctor.util.ToastUtils;
import de.greenrobot.event.EventBus;

import java.util.List;

public class SignPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private HistoryActivity activity;
    private int selectedId;
    private List signs;

    public SignPopupWindow(HistoryActivity activity,int selectedId,List signs){
        super(activity);
        this.activity=activity;
        this.selectedId=selectedId;
        this.signs=signs;
        initView(activity);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the popup's size comes from the wrap-content width and
        // height set below.
        View contentView=LayoutInflater.from(context).inflate(R.layout.sign_pop_up_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final ListView signListView=(ListView)contentView.findViewById(R.id.sign_listview);
        SignAdapter signAdapter=new SignAdapter(context,selectedId);
        signAdapter.setData(signs);
        signListView.setAdapter(signAdapter);
        signListView.setOnItemClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         if (((OptionItem)signs.get(position)).isEnabled()){
            WrappedResult wrappedResult=new WrappedResult((OptionItem)signs.get(position));
            EventBus.getDefault().post(wrappedResult);
        } else {
             ToastUtils.showToast(activity.getResources().getString(R.string.no_data));
        }
        dismiss();
    }
}
