/*
 * Renders each Hospital of the data set as one hospital_item row whose hospital_name text shows
 * the hospital's name; HospitalItemClickListener reads the same items back through getItem.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.cancertool.Base.BaseListAdapter.ViewHolder;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.Hospital;

public class HospitalAdapter extends BaseListAdapter {

    public HospitalAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int index, View view, ViewHolder holder) {
        // Every item must be a Hospital, or this cast throws.
        Hospital item = (Hospital) getItem(index);
        TextView name = (TextView) holder.findView(R.id.hospital_name);
        name.setText(item.getHospitalName());
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_item;
    }
}
