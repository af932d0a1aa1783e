/*
 * Renders each Address row with its text, a radio button for the common place, and edit and delete
 * buttons. It owns the DoctorApi and context that those buttons' listeners use. getView stores the
 * address id in each control's tag and the row position in the radio button's content description.
 * It then attaches fresh listeners that read these back on click. Deletion goes through
 * showConfirmDialog, whose positive button sends the remove request.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.model.Address;
import com.dralelin.doctor.net.DoctorApi;

public class PlaceAdapter extends BaseListAdapter {

    DoctorApi dataManager;
    private ConfirmDialog dialog;
    Context context;

    public PlaceAdapter(Context context) {
        super(context);
        this.context = context;
        dataManager = new DoctorApi(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.consult_place_setting_item;
    }

    @Override
    public View getView(int position, View convertView, ViewHolder holder) {

        // The cast assumes every item in the list is an Address.
        Address model = (Address) getItem(position);

        final TextView address = (TextView) holder.findView(R.id.txt_address);
        final RadioButton checkd = (RadioButton) holder.findView(R.id.btn_checkd);
        final Button btnEdit = (Button) holder.findView(R.id.btn_edit);
        final Button btnDelete = (Button) holder.findView(R.id.btn_delete);

        checkd.setTag(model.getId());
        btnDelete.setTag(model.getId());
        btnEdit.setTag(model.getId());
        address.setText(model.getAddress());
        // Only the exact string "1" checks the button; any other value, including null, leaves it
        // unchecked.
        if("1".equals(model.getCommonUsed())){
            checkd.setChecked(true);
        } else {
            checkd.setChecked(false);
        }
        // 用contentDescription保存位置，点击时取回
        checkd.setContentDescription(position+"");

        // New listeners are attached on every call, replacing those from the row's previous
        // binding.
        btnDelete.setOnClickListener(new DeleteClickListener(PlaceAdapter.this));
        btnEdit.setOnClickListener(new EditClickListener(PlaceAdapter.this,address));
        checkd.setOnClickListener(new CheckClickListener(PlaceAdapter.this));
        return convertView;
    }


    /**
     * 弹出确认框
     */
    final void showConfirmDialog(String title , String mOptionsName, String mCancelName, String addressId){
        // Cancel only dismisses the dialog; confirm removes addressId, the id passed in from the
        // delete button's tag.
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(context);
        builder.setTitle(title)
                .setNegativeButton(mCancelName, new CancelDialogListener(PlaceAdapter.this))
                .setPositiveButton(mOptionsName, new DeleteConfirmListener(PlaceAdapter.this, addressId));

        dialog = builder.create();
        dialog.show();

    }
}
