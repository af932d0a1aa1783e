/*
 * Lists TreeNode objects in province_item rows, showing each node's item name and id, and marks at
 * most one row as selected with a pressed background. selectedPosition is a plain index into
 * dataList, so after the data changes it points at whatever item now sits there unless it is
 * reset.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.TreeNode;

/**
 * Province list adapter that highlights one selected row.
 */
public class DepartmentGroupAdapter extends BaseListAdapter{


    /**
     * -1 means no row is selected, so every row gets the normal background.
     */
    private int selectedPosition = -1;


    public DepartmentGroupAdapter(Context context)
    {
        super(context);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewHolder holder) {
        // dataList must hold TreeNodes; the shown name and id come from the node's item.
        TreeNode node = (TreeNode) getItem(position);
        TextView view = (TextView) holder.findView(R.id.name);
        view.setText(node.getItem().getName());
        // The item id is stored on the text view so click handlers can read it from the tag.
        view.setTag(node.getItem().getId());
        // The text colour is set on every bind, so every row gets gray_mid1 whatever its
        // selection.
        view.setTextColor(context.getResources().getColor(R.color.gray_mid1));
        // The background is set on both branches because recycled rows keep the previous state
        // otherwise.
        if(selectedPosition == position){
            view.setBackgroundResource(R.drawable.rect_item_pressed);
        }else{
            view.setBackgroundResource(R.drawable.rect_item_normal);
        }
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.province_item;
    }

    /**
     * Only stores the index; the caller must refresh the list for the highlight to change.
     */
    public void setSelectedPosition(int position){
        // Example: setSelectedPosition(2) followed by notifyDataSetChanged gives row 2
        // rect_item_pressed and every other row rect_item_normal; -1 gives all rows the normal
        // background.
        selectedPosition = position;
    }
}
