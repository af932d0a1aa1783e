/*
 * Screen showing one patient's header (photo, name, VIP badge, star mark, remark) above a grid of
 * detection functions. onCreate reads a PatientInfo from the "bundle" extra, binds its details and
 * stores its group as modelType along with its name. It then asks a DetectionPresenter to load
 * data, and any DetailResult posted on the default EventBus is passed to the presenter's
 * onDataLoaded. Grid item clicks and the bottom button also go to the presenter. The toolbar arrow
 * and the back key both hide the dial popup before going back, and lifecycle callbacks report page
 * timing to Analytics.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.analytics.agent.Analytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.Activity.User.UserSettingActivity.DialPopupManager;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;
import com.dralelin.doctor.event.DetailResult;
import com.dralelin.doctor.model.PatientInfo;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;

import de.greenrobot.event.EventBus;

public class DetectionActivity extends BaseActivityStart implements DetectionActivityProvider
{
    private static final String TAG = DetectionActivity.class.getCanonicalName();
    private DetectionContract mPresenter;

    @InjectView(R.id.gridview) public GridView mGridView;//功能列表

    @InjectView(R.id.img_userheader) CircleImageView mUserHeader;

    @InjectView(R.id.icon_vip) ImageView mVip;

    @InjectView(R.id.icon_mark) ImageView mRemark;

    @InjectView(R.id.txt_username) TextView mUserName;

    @InjectView(R.id.txt_remark) TextView mRemarkTxt;
    @InjectView(R.id.toolbar_setting) ImageView toolbar_setting;
    @InjectView(R.id.toolbar_title) TextView toolbar_title;
    @InjectView(R.id.res_msg) public TextView mMsgTv;//信提示

    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader;

    /**
     * Set in onCreate from the patient's group id and name; they stay 0 and empty when no patient
     * model is passed.
     */
    public int modelType = 0;
    public String name = "";

    @OnClick({R.id.toolbar_back})
    public void onClick(View v)
    {
        DialPopupManager.hide();
        onBackPressed();
        LogUtil.debug(TAG, "toolbar_back,onBackPressed");
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dection_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        Analytics.setDebugMode(false);
        Analytics.initialize(getActivity());


        // The image loader and options must exist before bindUserInfo, which uses both to show the
        // photo. The presenter must exist before loadData, which skips loading while it is null.
        initImageLoader();
        mPresenter = new DetectionPresenter(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The screen must be started with a "bundle" extra; a null model skips binding and loading
        // and leaves the header empty.
        PatientInfo model = (PatientInfo) bundle.get("model");

        if (model != null)
        {
            bindUserInfo(model);
            // The group id is a decimal integer string; a missing or non-numeric one gives 0,
            // as UserPrefs stores it.
            try {
                this.modelType = Integer.parseInt(model.getGroupId());
            } catch (NumberFormatException e) {
                this.modelType = 0;
            }
            this.name = model.getUserName();
            loadData();
        }


        toolbar_setting.setVisibility(View.GONE);
        toolbar_title.setText(R.string.detection_data);
    }


    private void initImageLoader()
    {
        // Loading, empty-URI and failure states all fall back to the default head drawable. Images
        // are cached in memory and on disk, decoded as RGB_565 (two bytes per pixel), and the view
        // is reset before each load.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_top_head) // resource
                .showImageForEmptyUri(R.drawable.user_top_head).showImageOnFail(R.drawable.user_top_head).cacheInMemory(true).cacheOnDisc(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();

        imageLoader = ImageLoader.getInstance();
    }

    private void bindUserInfo(PatientInfo member)
    {

        if (member != null)
        {
            mUserName.setText(member.getUserName());
            imageLoader.displayImage(member.getPhoto(), mUserHeader, displayOptions);

            // The badge drawable is found by name, e.g. VIP level 2 looks up icon_vip2;
            // getIdentifier returns 0 when no drawable has that name.
            String img = "icon_vip" + member.getVipLevel();
            int imgId = mContext.getResources().getIdentifier(img, "drawable", mContext.getPackageName());
            mVip.setImageResource(imgId);

            if (member.isStarType())
                mRemark.setVisibility(View.VISIBLE);
            else
                mRemark.setVisibility(View.GONE);

            // A null or empty remark shows the placeholder text instead.
            if (member.getRemark() != null && !"".equals(member.getRemark()))
                mRemarkTxt.setText(member.getRemark());
            else
                mRemarkTxt.setText("暂无备注");
        }

    }


    /**
     * Does nothing while mPresenter is null.
     */
    public void loadData()
    {

        if (mPresenter != null)
        {
            mPresenter.loadData();
        }
    }


    /**
     * EventBus calls this on the main thread for each posted DetailResult while the activity is
     * registered.
     */
    public void onEventMainThread(DetailResult event)
    {
        mPresenter.onDataLoaded(event);
    }

    @OnClick(R.id.btn_bottom)
    public void click(View v)
    {
        mPresenter.onViewClick(v);
    }

    @OnItemClick(R.id.gridview)
    public void onGridItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        mPresenter.onItemClick(parent, view, position, id);
    }


    @Override
    public DetectionActivity getActivity()
    {
        return this;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Page start and end are tracked under TAG, paired with the calls in onPause.
        Analytics.onPageStart(TAG);
        Analytics.onResume(getActivity());

        if(SettingsPrefs.isDialButtonOn(this))
            DialPopupManager.show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Back is handled on key-up and consumed by returning true, so the popup is hidden before the
     * same back navigation as the toolbar arrow.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            DialPopupManager.hide();
            onBackPressed();
            LogUtil.debug(TAG, "onKeyUp,onBackPressed");
            return true;
        } else
        {
            return super.onKeyUp(keyCode, event);
        }
    }


    @Override
    public void onPause()
    {
        super.onPause();
        Analytics.onPageEnd(TAG);
        Analytics.onPause(getActivity());
    }

}
