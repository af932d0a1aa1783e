/*
 * Pager adapter with a fixed list of three fragments, detection, booking and user, created once in
 * the constructor. Positions 0 to 2 map to them in that order, and MainActivity selects position 1
 * for booking.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment;
import com.dralelin.doctor.Fragment.UserFragment.UserMainFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter{
	/**
	 * Raw List, so getItem casts each entry back to Fragment.
	 */
	public List fragments = new ArrayList();
	public FragmentAdapter(FragmentManager fm) {
		super(fm);
		fragments.add(new DetectionMainFragment());
		fragments.add(new BookingMainFragment());
		fragments.add(new UserMainFragment());
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
