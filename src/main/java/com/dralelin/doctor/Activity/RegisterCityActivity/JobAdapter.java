/*
 * Renders each KeyValuePair as one city_item row that shows only the pair's key; JobController
 * fills it with job titles whose values are empty.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.cancertool.Base.BaseListAdapter.ViewHolder;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.KeyValuePair;

public class JobAdapter extends BaseListAdapter {

    public JobAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int index, View view, ViewHolder holder) {
        // Items must be KeyValuePair objects or the cast throws.
        KeyValuePair item = (KeyValuePair) getItem(index);
        TextView name = (TextView) holder.findView(R.id.name);
        name.setText(item.getKey());
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.city_item;
    }
}
