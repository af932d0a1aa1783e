/*
 * Shows the face-to-face consultation setting for the date passed in, namely the booked person
 * count and the consultation place, both taken from intent extras. onCreate registers with
 * EventBus and reads the extras into fields. Only then does it build the presenter, whose
 * constructor fills the two views from those fields. Clicks, place events and the back key are all
 * forwarded to the presenter. The presenter keeps the chosen count and address id in the views'
 * tags and, on leaving, puts them into the result intent for the caller.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AddressResult;
import com.dralelin.doctor.model.Address;

/**
 * 设置面对面地点
 */
public class Face2FaceActivity extends BaseActivityStart implements ActivityProvider{
    @InjectView(R.id.toolbar_setting) public ImageView toolbar_setting;
    @InjectView(R.id.toolbar_title)   TextView toolbar_title;
    @InjectView(R.id.toolbar_back)    ImageView toolbar_back;
    @InjectView(R.id.person_count)    TextView person_count;
    @InjectView(R.id.face2face_place) TextView face2face_place;

    /**
     * Initial values copied from the intent extras in onCreate; the presenter reads countPeople,
     * address and addressId when it is built, while date only sets the title.
     */
    String countPeople="";
    String address="";
    String addressId="";
    String date="";

    private Face2FaceView presenter;

    @Override public int getLayoutId() {
        return R.layout.face_2_face_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life and removed in onDestroy, so AddressResult and
        // Address events reach the two onEventMainThread handlers only while it exists.
        EventBus.getDefault().register(this);

        countPeople=getIntent().getStringExtra("count_people");
        address=getIntent().getStringExtra("address");
        addressId=getIntent().getStringExtra("addressId");
        date=getIntent().getStringExtra("date");
        // Must follow the extras reads: the presenter constructor immediately calls
        // refreshDisplay, which reads countPeople, address and addressId from this activity.
        presenter=new Face2FacePresenter(this);

        toolbar_setting.setVisibility(View.GONE);
        // Drops the first five characters and turns the remaining hyphen into 月: a value shaped
        // yyyy-MM-dd becomes MM-dd and then MM月dd日, so date must be non-null and longer than five
        // characters.
        toolbar_title.setText(date.substring(5).replace("-","月")+"日");
    }

    @Override public Face2FaceActivity getActivity() {
        return this;
    }

    @OnClick({R.id.toolbar_back, R.id.person_count,R.id.face2face_place}) public void onClick(View view) {
        presenter.onViewClick(view);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; the screen starts with
     * request code 0, and its result intent carries address, count_people and addressId.
     */
    public static void start(Context context ,String countPeople,String address,String addressId,String date){
        Intent intent =new Intent(context,Face2FaceActivity.class);
        intent.putExtra("address",address);
        intent.putExtra("count_people",countPeople);
        intent.putExtra("addressId",addressId);
        intent.putExtra("date",date);

        ((Activity)context).startActivityForResult(intent,0);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and the place is replaced only when both the returned
        // address and its id are non-empty; otherwise the current place stays.
        if(requestCode==1) {
            String newAddress = data.getStringExtra("address");
            String newAddressId = data.getStringExtra("addressId");
            System.out.println("address:" + newAddress + ",addressId:" + newAddressId);
            if(!TextUtils.isEmpty(newAddress) && !TextUtils.isEmpty(newAddressId))
                presenter.setPlace(newAddress,newAddressId);
        }
    }

    /**
     * Back goes through the presenter instead of the default finish, so leaving either returns a
     * result or, when a count is set without a place, shows the confirm dialog and stays open.
     */
    @Override public void onBackPressed() {
        presenter.finishWithResult();
    }

    /**
     * 设置咨询地点返回
     */
    public void onEventMainThread(AddressResult result) {
        // Forwarded so the presenter applies the place list result to the place view.
        presenter.onEventMainThread(result);
    }

    /**
     * 新增地点返回
     */
    public void onEventMainThread(Address address) {
        // Forwarded so a newly created or updated place replaces the shown one.
        presenter.onEventMainThread(address);
    }


}
