/*
 * List adapter for sign options in a popup. Each row shows the option's label, blue when the
 * option is enabled and gray when it is not, on a light gray background for the option whose code
 * equals the selected id and on white otherwise.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.OptionItem;

public class SignAdapter extends BaseListAdapter {

    /**
     * Fixed at construction, so a different selection needs a new adapter.
     */
    private int selectedId;
    private Context context;

    public SignAdapter(Context context,int selectedId) {
        super(context);
        this.selectedId=selectedId;
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_item_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewHolder viewHolder) {
        OptionItem optionItem=(OptionItem)getItem(position);
        TextView signNameTv=(TextView)viewHolder.findView(R.id.sign_name);
        signNameTv.setText(optionItem.getLabel());
        // Each branch sets a color, so a row never keeps an earlier item's colors if the base
        // adapter reuses its view. For example, with selectedId 3, only the item with code 3 gets
        // gray_light.
        if (!optionItem.isEnabled()){
            signNameTv.setTextColor(context.getResources().getColor(R.color.gray_mid1));
        } else {
            signNameTv.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (optionItem.getCode()==selectedId){
            signNameTv.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
        }
        else {
            signNameTv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }
}
