/*
 * A thin view layer for a three-image verification form that shows a status text and a progress
 * bar with a label per image. Clicks, activity results and four EventBus event types are all
 * forwarded to an IdentityCheckPresenter, which onCreate creates as IdentityCheckPresenter2. The
 * activity subscribes to the default EventBus in onCreate and unsubscribes in onDestroy.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.BooleanHolder;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.IntRange;
import com.dralelin.doctor.model.UploadResult;

import de.greenrobot.event.EventBus;

/**
 * 认证页面，用于三张图片上传的交互
 */
public class IdentityCheckActivity extends BaseActivityStart implements IdentityCheckActivityProvider {

    @InjectView(R.id.icon_identity)ImageView icon_identity;//身份证图片
    @InjectView(R.id.icon_work_card)ImageView icon_work_card;//工作证图片
    @InjectView(R.id.icon_head)ImageView icon_head;//大头照图片
    @InjectView(R.id.txt_checkstatus)TextView txt_checkstatus;
    @InjectView(R.id.toolbar_save)TextView toolbar_save;

    @InjectView(R.id.tv_work_card)TextView tv_work_card;
    @InjectView(R.id.tv_head)TextView tv_head;
    @InjectView(R.id.tv_identity)TextView tv_identity;

    @InjectView(R.id.pro_wordcard)ProgressBar pro_wordcard;
    @InjectView(R.id.pro_tv_wordcard)TextView pro_tv_wordcard;
    @InjectView(R.id.pro_head)ProgressBar pro_head;
    @InjectView(R.id.pro_tv_head)TextView pro_tv_head;
    @InjectView(R.id.pro_identity)ProgressBar pro_identity;
    @InjectView(R.id.pro_tv_identity)TextView pro_tv_identity;

    /**
     * Assigned in onCreate; the event, click and result callbacks all delegate to it.
     */
    IdentityCheckPresenter presenter;
    @Override
    public IdentityCheckActivity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.identitycheck_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second register call, because EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        toolbar_save.setText("保存");
        // Built last, once super.onCreate has run and the bus subscription is in place.
        presenter = new IdentityCheckPresenter2(this);
    }

    /**
     * 事件回调，交给presenter处理
     */
    public void onEventMainThread(UploadResult result) {
        presenter.onEventMainThread(result);
    }
    /**
     * EventBus calls these onEventMainThread methods on the UI thread and picks one by the posted
     * event's type; each one only forwards the event to the presenter.
     */
    public void onEventMainThread(StringDataResult result) {
        presenter.onEventMainThread(result);
    }
    public void onEventMainThread(IntRange audioData) {
        presenter.onEventMainThread(audioData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class handles it.
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.toolbar_back,R.id.toolbar_save,R.id.lay_work_card,R.id.lay_head,R.id.lay_identity})
    public void click(View view) {
        // All five clickable ids reach this method through their listener classes.
        presenter.handleClick(view);
    }
    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, IdentityCheckActivity.class);
        context.startActivity(intent);
    }
    /**
     * 取消事件订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives the BooleanHolder that GridPicPresenter posts when its delete button is pressed, as
     * long as this activity is still registered.
     */
    public void onEventMainThread(BooleanHolder audioData) {
        presenter.onEventMainThread(audioData);
    }
}
