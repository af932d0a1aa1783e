/*
 * Profile screen that shows the avatar, name, id, phone, areas of expertise, area, hospital,
 * department and resume, and hands the work to UserInfoPresenterImpl. Its views are bound through
 * ButterKnife annotations. Clicks on five rows, activity results and EventBus events are all
 * passed to the presenter. onCreate registers for events and builds the presenter, and onResume
 * refreshes the shown data each time the screen comes back to the front.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;
import com.dralelin.doctor.event.SimpleResult2;
import com.dralelin.doctor.model.UploadResult;

import de.greenrobot.event.EventBus;

/**
 * 个人中心
 */
public class UserInfoActivity extends BaseActivityStart implements ActivityProvider{

    /**
     * Created in onCreate; the click, result and event callbacks below all dereference it.
     */
    private UserInfoPresenter presenter;

    @InjectView(R.id.head_image)
    public CircleImageView head_image;

    @InjectView(R.id.head_image_layout)
    public RelativeLayout head_image_layout;

    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.personnal_main_layout)
    public LinearLayout personnal_main_layout;
    @InjectView(R.id.name)
    public TextView name;

    @InjectView(R.id.gid)
    public TextView gid;

    @InjectView(R.id.mobile_num)
    public TextView mobile_num;

    @InjectView(R.id.beGoodAt)
    public TextView beGoodAt;

    @InjectView(R.id.area)
    public TextView area;

    @InjectView(R.id.hospital)
    public TextView hospital;

    @InjectView(R.id.department)
    public TextView department;

    @InjectView(R.id.resume)
    public TextView resume;

    /**
     * All five ids go to one method; the presenter tells them apart by view id.
     */
    @OnClick({
            R.id.head_image_layout,
            R.id.name_layout,
            R.id.gid_layout,
            R.id.beGoodAt_layout,
            R.id.resume_layout})
    public void onClick(View v) {
        presenter.handleClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_info_layout;
    }

    /**
     * 完成 Activity 页面初始化设置
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach this screen for its whole lifetime,
        // including while it is paused.
        EventBus.getDefault().register(this);

        // The presenter fills the views as soon as it is built, so the views must already be bound
        // when super.onCreate returns.
        presenter = new UserInfoPresenterImpl(this);
        // The settings icon is hidden on this screen.
        toolbar_setting.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserInfoActivity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees camera and gallery results before the base class does.
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传头像的回调
     */
    public void onEventMainThread(UploadResult uploadResult) {
        // EventBus calls this on the main thread because of the method name; the presenter closes
        // the progress dialog and, on success, saves the new avatar url.
        presenter.onEventMainThread(uploadResult);
    }

    /**
     * 更新信息的回调
     */
    public void onEventMainThread(SimpleResult2 result) {
        // Receives every SimpleResult2 posted, including the head_pic update started after an
        // upload.
        presenter.onEventMainThread(result);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in addition to the refresh in the presenter's constructor, so the first
        // display is filled twice, and edits made in screens started from here show on return.
        presenter.refresh();
    }

    /**
     * Plain launch with no extras; the presenter reads everything it shows from UserInfo.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }
}
