/*
 * Hosts the booking list screen: it hands its bound views to BookingListPresenter through
 * BookingView, and passes radio changes, item clicks and EventBus events on to the presenter. It
 * registers on EventBus once the activity exists and unregisters in onDestroy, and it marks the
 * booking page as open on the application in between. After the first resume, each resume with a
 * network connection reloads all three order lists.
 */
package com.dralelin.doctor.Fragment.BookingFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.event.IntHolder;
import com.dralelin.doctor.event.OrderListResult;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BookingMainFragment extends BaseFragment implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, BookingView {

    @InjectView(R.id.radiogroup)
    public RadioGroup mRadioGroup;

    @InjectView(R.id.listview)
    public PullToRefreshListView mListView;

    @InjectView(R.id.txt_resutl)
    public TextView mTxtResult;

    @InjectViews({
            R.id.new_radio,
            R.id.booking_radio,
            R.id.booked_radio
    })
    public List radioButtons;

    @InjectView(R.id.loading)
    public ProgressBar loading;

    BookingListPresenter presenter;

    @Override
    public Context getContext() {
        return getMainActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_main;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        XiTeDoctorApplication.getInstance().setBookingPageOpen(true);

        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Registration comes first because the presenter's constructor already requests the first
        // page, and results reach the presenter only through this fragment's handlers.
        presenter = new BookingListPresenter(this);

        mListView.setOnItemClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        presenter.onItemClick(parent, view, position, id);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        presenter.onRadioChanged(group, checkedId);
    }

    /**
     * EventBus回调
     *
     * @param result
     */
    public void onEventMainThread(OrderListResult result) {
        // Both EventBus handlers run on the main thread and only pass the event on to the
        // presenter.
        presenter.onEventMainThread(result);
    }


    /**
     * EventBus 通知预约列表界面刷新
     *
     * @param intHolder
     */
    public void onEventMainThread(IntHolder intHolder)
    {
        presenter.onEventMainThread(intHolder);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the flag that onActivityCreated set.
        XiTeDoctorApplication.getInstance().setBookingPageOpen(false);
    }

    boolean firstResume = true;//防止打开界面时，加载两次

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onActivityCreated, where the presenter has just loaded type 0,
        // so only later resumes reload.
        if (firstResume)
        {
            firstResume = false;
        }else{
            if (NetworkUtil.isNetworkAvailable(getMainActivity()))
            {
               reload();
            }
        }
    }

    /**
     * Does nothing until onActivityCreated has built the presenter.
     */
    public void reload() {
        if (presenter != null)
        {
            presenter.refresh();
        }
    }

    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public PullToRefreshListView getListView() {
        return mListView;
    }

    @Override
    public TextView getResultText() {
        return mTxtResult;
    }

    @Override
    public ProgressBar getLoadingView() {
        return loading;
    }
}
