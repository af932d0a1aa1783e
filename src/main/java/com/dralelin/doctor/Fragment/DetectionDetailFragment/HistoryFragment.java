/*
 * Fragment for the HistoryActivity screen that lists past records through a
 * DetectionDetailListPresenter. It loads the activity's current sign type when created and reloads
 * when a WrappedResult arrives, such as the one SignPopupWindow posts for an enabled sign. It
 * passes page results and item clicks to the presenter.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.PageListResult;
import com.dralelin.doctor.event.WrappedResult;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;
import de.greenrobot.event.EventBus;

public class HistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener,HistoryView {


	@InjectView(R.id.list_history)
	public
	PullToRefreshListView mListHistory;

	@InjectView(R.id.res_msg)
	TextView mMsgTv;

	HistoryPresenter presenter;

	@Override
	public Context getContext() {
		return getHistoryActivity();
	}

	@Override
	public int getLayoutId() {
		return R.layout.history_fragment_layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered before the first load and kept until onDestroy, so any result event posted
		// for that load finds this fragment listening, even while it is in the back stack.
		EventBus.getDefault().register(this);
		presenter=new DetectionDetailListPresenter(this);
		presenter.loadHistory(getHistoryActivity().getSignType(), true);
		mListHistory.setOnItemClickListener(this);
	}

	public void onEventMainThread(PageListResult result){
		presenter.handleHistoryEvent(result);
	}

	/**
	 * The value carried by the event replaces the sign type, and true is passed just as on the
	 * first load.
	 */
	public void onEventMainThread(WrappedResult wrappedResult) {
		presenter.loadHistory(wrappedResult.getValue(), true); // 根据选择加载历史记录
	}

	@Override
	public HistoryActivity getHistoryActivity() {
		return (HistoryActivity) getActivity();
	}

	@Override
	public TextView getMsgView() {
		return mMsgTv;
	}

	@Override
	public PullToRefreshListView getHistoryList() {
		return mListHistory;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		presenter.handleItemClick(parent, view, position, id);
	}
}
