/*
 * Handles a tap on a city row: it shows the selected province and the tapped city in the header
 * text, then opens the hospital list for that province and city position.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

class CityClickListener implements AdapterView.OnItemClickListener
{
    final CityLocatePresenter presenter;

    CityClickListener(CityLocatePresenter cityLocatePresenter)
    {
        presenter = cityLocatePresenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        presenter.showCity(position);
        SelectHospitalActivity2.start(presenter.activity, presenter.selectedProvince, position);
    }
}
