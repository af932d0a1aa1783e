/*
 * Renders each Address row of the consult-place picker: the address text plus a pin icon that
 * shows the selected drawable only for the row whose id matches the id given at construction.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.Address;
import com.dralelin.doctor.net.DoctorApi;

public class SelectPlaceAdapter extends BaseListAdapter {
    DoctorApi api;
    private Context context;
    /**
     * Set only by the constructor, so the highlighted row stays fixed for the adapter's lifetime;
     * a null or empty id highlights no row.
     */
    private String selectedId = "";

    public SelectPlaceAdapter(Context context, String addressId) {
        super(context);
        this.context = context;
        api = new DoctorApi(this.context);
        this.selectedId = addressId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.consult_select_place_item;
    }

    @Override
    public View getView(int i, View convertView, ViewHolder holder) {
        //1.获取结果
        Address obj = (Address) getItem(i);
        //2.取出控件
        TextView txt_address = (TextView) holder.findView(R.id.txt_address);
        ImageView icon = (ImageView) holder.findView(R.id.icon);
        //3.赋值
        txt_address.setText(obj.getAddress());
        // The isEmpty check runs first so a null addressId never reaches equals; every other row
        // gets the unselected drawable.
        if (!TextUtils.isEmpty(selectedId) && selectedId.equals(obj.getId())) {
            icon.setImageResource(R.drawable.place_s);
        } else {
            icon.setImageResource(R.drawable.place_d);
        }
        return convertView;
    }

}
