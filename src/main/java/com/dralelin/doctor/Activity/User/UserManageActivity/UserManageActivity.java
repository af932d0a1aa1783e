/*
 * Screen that shows a doctor's managed-user counts and a per-year list of monthly records. On
 * creation it subscribes to the default EventBus, shows only the spinner, and builds a
 * UserManagePresenterImpl, whose constructor starts the fetch. The UserStatsResult later posted on
 * the bus is passed to the presenter, which writes straight into the public view fields. Those
 * fields are read right after super.onCreate, so they must be bound by then.
 */
package com.dralelin.doctor.Activity.User.UserManageActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.UserStatsResult;

import de.greenrobot.event.EventBus;

public class UserManageActivity extends BaseActivityStart implements ExpandableListView.OnGroupClickListener,UserManageActivityProvider {

    private UserManagePresenter presenter;

    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.total_user_num)
    public TextView total_user_num;
    @InjectView(R.id.vip_user_num)
    public TextView vip_user_num;
    @InjectView(R.id.star_user_num)
    public TextView star_user_num;
    @InjectView(R.id.listView)
    public ExpandableListView listView;
    @InjectView(R.id.loading)
    public ProgressBar loading;
    @InjectView(R.id.loading_result)
    public TextView loading_result;
    @InjectView(R.id.layout_body)
    public LinearLayout layout_body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){EventBus.getDefault().register(this);}

        // Starts in the loading state: the body and result text are hidden and the spinner is
        // shown until the presenter receives a result.
        layout_body.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loading_result.setVisibility(View.GONE);

        // Created after the loading state is set, because its constructor already sends the
        // request.
        presenter = new UserManagePresenterImpl(this);

        toolbar_setting.setVisibility(View.GONE);

        listView.setGroupIndicator(null);//隐藏groupView自带的展开指示器
        // Together with onGroupClick returning true, this keeps every year group in the state the
        // presenter sets.
        listView.setOnGroupClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_manage_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes so the bus no longer delivers results to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserManageActivity getActivity() {
        return this;
    }

    /**
     * EventBus calls this on the main thread because of the method name, which lets the presenter
     * update views directly.
     */
    public void onEventMainThread(UserStatsResult result){
        presenter.onEventMainThread(result);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserManageActivity.class);
        context.startActivity(intent);
    }


    /**
     * Returning true consumes the tap, so a tap cannot collapse a group that the presenter
     * expanded.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
