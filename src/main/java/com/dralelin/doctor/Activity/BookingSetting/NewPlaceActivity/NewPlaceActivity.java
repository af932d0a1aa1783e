/*
 * Screen for creating a place, or editing one when launched through startEdit with an id and
 * address in its intent. Button clicks and save results from the default EventBus both go straight
 * to a NewPlacePresenterImpl, which reads and writes this activity's public fields. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.StringDataResult;

import de.greenrobot.event.EventBus;

/**
 * 新建地点
 */
public class NewPlaceActivity extends BaseActivityStart implements NewPlaceView
{
    @InjectView(R.id.toolbar_action) public TextView toolbar_action;
    @InjectView(R.id.toolbar_cancel) public TextView toolbar_cancel;
    @InjectView(R.id.toolbar_title) public TextView toolbar_title;
    @InjectView(R.id.resume_content) public EditText resume_content;
    @InjectView(R.id.total_num) TextView total_num;
    private NewPlacePresenter mPresenter;


    /**
     * Overwritten in onCreate; getStringExtra returns null when started through start(), and
     * TextUtils.isEmpty treats null like empty.
     */
    public String mId = "";
    public String mAddress = "";


    @OnClick({R.id.toolbar_cancel, R.id.toolbar_action })
    public void onClick(View v)
    {
        mPresenter.onViewClick(v);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.new_place_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mId=getIntent().getStringExtra("id");
         mAddress=getIntent().getStringExtra("address");

        // The presenter reads resume_content and total_num and attaches its text watcher in its
        // constructor, so it must be built after the views are bound and before the address is
        // filled in.
        mPresenter = new NewPlacePresenterImpl(this);
        toolbar_action.setText("保存");
        toolbar_cancel.setText("取消");
        toolbar_title.setText("新建地点");


        // Filling the field after the watcher is attached lets afterTextChanged update the
        // counter, e.g. a 12-character address shows 12/50.
        if(!TextUtils.isEmpty(mAddress))
        {
            resume_content.setText(mAddress);
            resume_content.setTag(mId);

        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public NewPlaceActivity getActivity()
    {
        return this;
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, NewPlaceActivity.class);
        context.startActivity(intent);
    }


    public static void startEdit(Context context,String id,String address)
    {
        Intent intent = new Intent(context, NewPlaceActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("address",address);
        context.startActivity(intent);
    }


    /**
     * EventBus delivers this on the main thread; the presenter acts only on results with index 5.
     */
    public void onEventMainThread(StringDataResult event)
    {
        mPresenter.onEventMainThread(event);
    }
}
