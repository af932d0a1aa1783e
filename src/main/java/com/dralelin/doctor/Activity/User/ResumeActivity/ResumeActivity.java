/*
 * Screen for editing the doctor's personal introduction: it shows the layout, labels the toolbar,
 * and hands toolbar clicks and ApiResult events to a ResumePresenter. It registers with the
 * default EventBus in onCreate and unregisters in onDestroy, so results reach it only between
 * those two calls.
 */
package com.dralelin.doctor.Activity.User.ResumeActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.ApiResult;

import de.greenrobot.event.EventBus;

/**
 * 个人简介
 */
public class ResumeActivity extends BaseActivityStart implements ResumeActivityProvider {

    @InjectView(R.id.toolbar_action)
    public TextView toolbar_action;
    @InjectView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.resume_content)
    public EditText resume_content;
    @InjectView(R.id.total_num)
    TextView total_num;//简介字数

    private ResumeEventHandler presenter;

    @OnClick({R.id.toolbar_cancel,
              R.id.toolbar_action})
    public void onClick(View view) {
        presenter.handleClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_resume_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after super.onCreate, because the ResumePresenter constructor reads
        // resume_content and total_num, which have to be bound by then; it also comes before
        // registration so no event reaches a null presenter.
        presenter = new ResumePresenter(this);

        toolbar_action.setText("保存");
        toolbar_cancel.setText("取消");
        toolbar_title.setText("个人简介");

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
    public ResumeActivity getActivity() {
        return ResumeActivity.this;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ResumeActivity.class);
        context.startActivity(starter);
    }

    /**
     * EventBus calls this on the main thread for every posted ApiResult while the activity is
     * registered, not only for the result of this screen's save.
     */
    public void onEventMainThread(ApiResult result) {
        presenter.onEventMainThread(result);
    }
}
