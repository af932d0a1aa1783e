/*
 * Binds each Province to a province_item row showing its region name and id, and marks the row at
 * the selected position with the pressed background.
 */
package com.dralelin.doctor.region;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralelin.cancertool.Base.BaseListAdapter;
import com.dralelin.doctor.R;

public class ProvinceAdapter extends BaseListAdapter {

	/**
	 * Starts at 0, so the first row is highlighted before any selection is made.
	 */
	private int selectedPosition=0;

	public ProvinceAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
		Province province = (Province) getItem(position);

		TextView tvRegion = (TextView) holder.findView(R.id.name);
		tvRegion.setText(province.getRegion().getName());
		tvRegion.setTag(province.getRegion().getId());

		tvRegion.setTextColor(context.getResources().getColor(R.color.gray_mid1));
		// Both branches set a background because row views are reused; without the else branch, a
		// recycled row could keep the highlight.
		if(selectedPosition==position){
			tvRegion.setBackgroundResource(R.drawable.rect_item_pressed);
		}else {
			tvRegion.setBackgroundResource(R.drawable.rect_item_normal);
		}
		return convertView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.province_item;
	}

	public void setSelectedPosition(int position) {
		selectedPosition=position;
		// Redraws the rows so both the old and the new selection change background.
		notifyDataSetChanged();
	}
}
