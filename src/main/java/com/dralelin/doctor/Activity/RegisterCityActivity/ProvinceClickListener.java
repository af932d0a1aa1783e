/*
 * Handles a tap on a province row: it makes that province the presenter's selected one and updates
 * the header, shows its cities in the city list and highlights the row.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.region.Province;

class ProvinceClickListener implements AdapterView.OnItemClickListener
{
    final CityLocatePresenter presenter;

    ProvinceClickListener(CityLocatePresenter cityLocatePresenter)
    {
        this.presenter = cityLocatePresenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        presenter.showSelectedProvince((Province) presenter.provinces.get(position));
        // Reads selectedProvince right after showSelectedProvince has set it, so the city list
        // matches the tapped row.
        presenter.cityAdapter.setData(presenter.selectedProvince.getCities());
        presenter.provinceAdapter.setSelectedPosition(position);
    }
}
