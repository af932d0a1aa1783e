/*
 * Posts a HospitalSelectedEvent for the clicked row, taking the Hospital that the presenter's
 * adapter returns for that position.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.Hospital;
import com.dralelin.doctor.event.HospitalSelectedEvent;

import de.greenrobot.event.EventBus;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    final HospitalListPresenter owner;

    HospitalItemClickListener(HospitalListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name=((Hospital) owner.adapter.getItem(position)).getHospitalName();
        String id2=((Hospital) owner.adapter.getItem(position)).getId();
        String pid=((Hospital) owner.adapter.getItem(position)).getProvinceId();
        String cid=((Hospital) owner.adapter.getItem(position)).getCityId();
        // The event carries name, id, province id and city id from the Hospital, in that order,
        // with an empty string as the fifth argument.
        EventBus.getDefault().post(new HospitalSelectedEvent(name, id2,pid,cid,""));
    }
}
