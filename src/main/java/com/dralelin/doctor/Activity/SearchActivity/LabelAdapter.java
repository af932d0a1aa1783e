/*
 * Shows each label, a KeyValue, in the grid: the value is the visible text and the key is stored
 * as the text view's tag.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.KeyValue;

public class LabelAdapter extends BaseListAdapter {

    private Context context;

    public LabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_searchlabel_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewHolder holder) {
        KeyValue model = (KeyValue) getItem(position);
        TextView nameTxt = (TextView) holder.findView(R.id.name);
        nameTxt.setText(model.getValue());
        nameTxt.setTag(model.getKey());
        return convertView;
    }
}
