/*
 * Handles a row's remark button: for an item that exists and has an owner id, it opens the
 * adapter's shared dialog, records the row in swipedPosition, and fills in the item's remark and
 * user id. The position is fixed when the row is bound.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;

import com.dralelin.doctor.model.PatientInfo;

class RemarkClickListener implements View.OnClickListener {

    final DetectionHistoryAdapter adapter;
    final int position;

    RemarkClickListener(DetectionHistoryAdapter adapter, int position) {
        this.adapter = adapter;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows with a null item or a null owner id do nothing, and swipedPosition stays unchanged.
        if(adapter.items.get(position) != null && ((PatientInfo)adapter.items.get(position)).getOwnerId() != null){
            adapter.remarkDialog.show();
            adapter.swipedPosition = position;
            // A null remark clears the dialog's previous text.
            if(((PatientInfo)adapter.items.get(position)).getRemark() != null){
                adapter.remarkDialog.setRemark(((PatientInfo)adapter.items.get(position)).getRemark());
            } else {
                adapter.remarkDialog.setRemark("");
            }
            adapter.remarkDialog.setUserId(((PatientInfo) adapter.items.get(position)).getOwnerId());
        }
    }
}
