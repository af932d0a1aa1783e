/*
 * Renders each TreeNode of the disease list as one city_item row whose name text shows only the
 * name of the node's item.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.cancertool.Base.BaseListAdapter.ViewHolder;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.TreeNode;

public class GoodAtAdapter extends BaseListAdapter {

    public GoodAtAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int index, View view, ViewHolder holder) {
            // Every item must be a TreeNode, as GoodAtController supplies, or this cast throws.
            TreeNode item = (TreeNode) getItem(index);
            TextView name = (TextView) holder.findView(R.id.name);
            name.setText(item.getItem().getName());

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.city_item;
    }
}
