/*
 * Shows the page laid out by user_main_layout: it binds seven widgets by id, registers with
 * EventBus, and hands clicks and three event types to a UserMainPresenter2 created in
 * onActivityCreated. onResume refreshes when UserBalanceActivity has raised its static flag, and
 * reloads doctor info unless the certification value is 1. The presenter exists only from
 * onActivityCreated onward: refreshUserInfo and refreshIncome skip work while it is null, whereas
 * the click and event handlers assume it is set.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.User.UserIncomeActivity.UserBalanceActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.event.WalletResult;
import com.dralelin.doctor.model.DoctorLogin;
import com.dralelin.doctor.util.LogUtil;
import de.greenrobot.event.EventBus;

public class UserMainFragment extends BaseFragment implements UserMainView{
    @InjectView(R.id.income_balance) public TextView income_balance;
    @InjectView(R.id.user_info_layout) public RelativeLayout user_info_layout;
    @InjectView(R.id.doctor_name) public TextView doctor_name;
    @InjectView(R.id.doctor_id) public TextView doctor_id;
    @InjectView(R.id.doctor_remark) public TextView doctor_remark;
    @InjectView(R.id.image_head) public CircleImageView image_head;
    @InjectView(R.id.certification_pic) public ImageView certification_pic;

    private static final String TAG = UserMainFragment.class.getCanonicalName();

    /**
     * Null until onActivityCreated, and replaced by a new instance each time that method runs.
     */
    private UserMainPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.user_main_layout;
    }

    /**
     * Answers with the hosting activity through getMainActivity, so it is null while the fragment
     * is detached.
     */
    @Override
    public Context getContext() {
        return getMainActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a repeated onActivityCreated from registering twice, which
        // greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new UserMainPresenter2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated; after this no further events reach the
        // handlers below.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * The eight ids listed here are the same eight the injector attaches listeners to, and every
     * one lands in this method.
     */
    @OnClick({R.id.my_income_layout,
            R.id.consult_price,
            R.id.consult_time,
            R.id.consult_place,
            R.id.credential,
            R.id.user_info_layout,
            R.id.setting,
            R.id.manage_user})
    public void handleClick(View view){
        presenter.handleClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared, so clearing it before the refresh makes the refresh run
        // once for each time it is raised.
        if (UserBalanceActivity.hasPendingRefresh) {  //余额变化时刷新
            UserBalanceActivity.hasPendingRefresh = false;
            presenter.refresh();
        }
        LogUtil.info(TAG, "onResume");
        // Runs on every resume, after the optional balance refresh.
        refreshUserInfo();
    }

    /**
     * Loads doctor info only when a presenter exists and the certification value is not 1. For
     * example, once certification equals 1, resuming no longer reloads it.
     */
    public void refreshUserInfo() {
        //获取医生信息
        if (presenter != null && UserInfo.getInstance().getCertification() != 1) {
            presenter.loadData();
        }
    }

    /**
     * EventBus picks one of these overloads by the class of the posted event, and each forwards
     * straight to the presenter.
     */
    public void onEventMainThread(DoctorLogin obj) {
        presenter.onEventMainThread(obj);
    }

    /**
     * Null-guarded like refreshUserInfo, so it may be called before onActivityCreated without
     * effect.
     */
    public void refreshIncome() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public void onEventMainThread(WalletResult obj) {
        presenter.onEventMainThread(obj);
    }

    public void onEventMainThread(SimpleResult2 obj) {
        presenter.onEventMainThread(obj);
    }

    @Override
    public UserMainFragment getFragment() {
        return this;
    }
}
