/*
 * Lists NamedItem objects in city_item rows, writing each item's name to the row's name text view
 * and its id to that view's tag.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.cancertool.Base.BaseListAdapter.ViewHolder;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.NamedItem;

/**
 * Shows each NamedItem's name in a city_item row and keeps its id on the TextView.
 */
public class DepartmentChildAdapter extends BaseListAdapter {

    public DepartmentChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int index, View view, ViewHolder holder) {
        // The cast throws ClassCastException if dataList holds anything other than NamedItem.
        NamedItem item = (NamedItem) getItem(index);
        TextView name = (TextView) holder.findView(R.id.name);
        name.setText(item.getName());
        // The id rides on the TextView tag so click code can read it back from the row view.
        name.setTag(item.getId());
        // Returns the row it was given, which the base class has already inflated or recycled.
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.city_item;
    }
}
