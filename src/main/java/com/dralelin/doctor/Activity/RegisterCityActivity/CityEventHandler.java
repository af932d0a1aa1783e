/*
 * Declares the callbacks a city registration screen implements: three change notifications, one
 * view click handler, and four onEventMainThread overloads that EventBus tells apart by the type
 * of the posted event and runs on the main thread.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;

import com.dralelin.doctor.event.AuthResult;
import com.dralelin.doctor.event.SelectDepartmentEvent;
import com.dralelin.doctor.event.GoodAtSelectedEvent;
import com.dralelin.doctor.event.HospitalChangeEvent;
import com.dralelin.doctor.event.HospitalSelectedEvent;
import com.dralelin.doctor.event.KeyValue;
import com.dralelin.doctor.model.DoctorLogin;

public interface CityEventHandler {
    void onSelectionChanged(AuthResult result);

    void onHospitalChanged(HospitalChangeEvent result);

    void onDepartmentChanged(DoctorLogin login);

    void onViewClicked(View view);

    void onEventMainThread(SelectDepartmentEvent result);

    void onEventMainThread(HospitalSelectedEvent result);

    /**
     * Receives the KeyValue posted by JobItemClickListener, whose key is the picked job title and
     * whose value is empty.
     */
    void onEventMainThread(KeyValue result);

    void onEventMainThread(GoodAtSelectedEvent result);
}
