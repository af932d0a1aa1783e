/*
 * Fragment for the MainActivity detection list that hands its logic to a RecordListPresenter. It
 * registers with EventBus and wires list item clicks and radio group changes to itself. It then
 * forwards those callbacks, along with user list and simple result events, to the presenter, and
 * exposes its list and result text through DetectionMainView.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.SimpleResult;
import com.dralelin.doctor.event.UserListResult;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;
import de.greenrobot.event.EventBus;

import java.util.List;

public class DetectionMainFragment extends BaseFragment implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,DetectionMainView {

	@InjectView(R.id.radiogroup)
	public RadioGroup mRadioGroup;
	@InjectView(R.id.listview)
	public PullToRefreshListView mListView;
	@InjectView(R.id.txt_resutl)
	public TextView mTxtResult;
	@InjectViews({R.id.all_radio,R.id.vip_radio,R.id.remark_radio})
	public List radioButtons;

	DetectionDetailListView presenter;

	@Override
	public int getLayoutId() {
		return R.layout.detection_main;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registration lasts until onDestroy, not onPause, so this fragment keeps receiving events
		// while it sits hidden in the back stack.
		EventBus.getDefault().register(this);
		// The listeners are attached only after the presenter exists, because each callback below
		// dereferences it.
		presenter=new RecordListPresenter(this);
		mListView.setOnItemClickListener(this);
		mRadioGroup.setOnCheckedChangeListener(this);

	}




	public void onEventMainThread(UserListResult result){
		presenter.onEventMainThread(result);
	}

	public void onEventMainThread(SimpleResult result){
		presenter.onEventMainThread(result);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public Context getContext() {
		return this.getMainActivity();
	}

	/**
	 * Hosting this fragment outside MainActivity makes this cast, and so getContext, throw
	 * ClassCastException.
	 */
	@Override
	public MainActivity getMainActivity() {
		return (MainActivity)getActivity();
	}

	@Override
	public PullToRefreshListView getListView() {
		return mListView;
	}

	@Override
	public TextView getResultView() {
		return mTxtResult;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		presenter.onItemClick(parent, view, position, id);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		presenter.onCheckedChanged(group, checkedId);
	}
}
