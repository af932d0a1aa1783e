/*
 * Screen for choosing the diseases a doctor is good at and writing a description of them. It
 * labels the toolbar, creates a UserGoodAtPresenter, and forwards clicks plus two EventBus event
 * types to it. SerialIntHolder deletes a list row, and StatusResult carries the save outcome.
 * Registration on the default EventBus spans onCreate to onDestroy.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.MyListView;
import com.dralelin.doctor.event.SerialIntHolder;
import com.dralelin.doctor.event.StatusResult;

import de.greenrobot.event.EventBus;

/**
 * 提交擅长信息
 */
public class UserGoodAtActivity extends BaseActivityStart implements UserGoodAtActivityProvider {

    @InjectView(R.id.toolbar_action)
    public TextView toolbar_action;
    @InjectView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.listView)
    public MyListView listView;
    @InjectView(R.id.description)
    public EditText description;
    @InjectView(R.id.more_description_layout)
    public RelativeLayout more_description_layout;
    @InjectView(R.id.total_num)
    TextView total_num;//擅长字数

    private UserGoodAtEventHandler presenter;

    @OnClick({R.id.toolbar_action,
            R.id.toolbar_cancel,
            R.id.add_layout})
    public void onClick(View view) {
        presenter.handleClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_good_at_disease;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the bound views, so it follows super.onCreate. The constructor sets the adapter on
        // listView, loads the disease catalogue and restores saved picks. It precedes EventBus
        // registration so events never meet a null presenter.
        presenter = new UserGoodAtPresenter(this);

        toolbar_action.setText("保存");
        toolbar_cancel.setText("取消");
        toolbar_title.setText("擅长病症");

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 返回具体Activity的引用
     *
     * @return Activity引用
     */
    @Override
    public UserGoodAtActivity getActivity() {
        return UserGoodAtActivity.this;
    }

    /**
     * Receives every SerialIntHolder on the default bus, which DiseaseDeleteClickListener posts
     * with a row position.
     */
    public void onEventMainThread(SerialIntHolder numHolder) {
        presenter.onEventMainThread(numHolder);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, UserGoodAtActivity.class);
        context.startActivity(starter);
    }

    /**
     * Any StatusResult posted while registered lands here, including ones not caused by this
     * screen's save.
     */
    public void onEventMainThread(StatusResult result) {
        presenter.onEventMainThread(result);
    }
}
