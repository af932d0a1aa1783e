/*
 * Binds each City in the list to a city_item row, showing the city's region name in the name
 * TextView.
 */
package com.dralelin.doctor.region;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;

public class CityAdapter extends BaseListAdapter {

	public CityAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
		City city = (City) getItem(position);
		TextView tvRegion = (TextView) holder.findView(R.id.name);
		tvRegion.setText(city.getRegion().getName());
		// The region id is stored as the view's tag, so code holding only the view can read the
		// id.
		tvRegion.setTag(city.getRegion().getId());
		return convertView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.city_item;
	}

}
