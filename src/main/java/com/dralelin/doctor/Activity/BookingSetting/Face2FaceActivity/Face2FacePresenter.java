/*
 * Holds the logic for the face-to-face setting screen: the activity forwards clicks, EventBus
 * results and back presses here, and every user choice lives in two view tags. The person_count
 * tag holds a number string, the text 不可预约 or empty. The face2face_place tag holds the address id
 * or empty, and when it is empty a place click opens NewPlaceActivity instead of
 * SelectPlaceActivity. The constructor fills both views from the activity's initial values,
 * fetching the place list when no address was passed. finishWithResult reads the tags back and
 * maps 不可预约 or an empty count to 0, then returns address, count and id, or asks through a dialog
 * when a count has no place.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity.SelectPlaceActivity;
import com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity.PeopleCountPopup;
import com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity.NewPlaceActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.event.AddressResult;
import com.dralelin.doctor.model.Address;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

public class Face2FacePresenter implements Face2FaceView{
    /**
     * Package-visible so the dialog listeners can start activities from it and finish it.
     */
    Face2FaceActivity activity;
    private PeopleCountPopup personCountPicker;
    private DoctorApi addressLoader;
    private ConfirmDialog dialog;
    private static final String TAG=Face2FacePresenter.class.getCanonicalName();

    public Face2FacePresenter(ActivityProvider activityProvider){
        activity=activityProvider.getActivity();
        // The popup reports each pick back through setPersonCount on this presenter.
        personCountPicker=new PersonCountSelector(this,activity);

        activity=activityProvider.getActivity();
        addressLoader=new DoctorApi(activity);
        // Runs during construction, so the activity's fields must already be set; an empty or 0
        // count shows 点击选择 with an empty tag, while 3 shows 3人 with tag 3.
        refreshDisplay();
    }
    //若当前已预设了人数或地点，需要在这里更新显示
    private void refreshDisplay() {
        //如果之前已经设置过预约人数，需要更新到页面上
        if ( !TextUtils.isEmpty(activity.countPeople) && !"0".equals(activity.countPeople))
            setPersonCount(activity.countPeople+"人",activity.countPeople);
        else
            setPersonCount("点击选择","");

        //当地点为空时先获取可预约地点列表
        if(TextUtils.isEmpty(activity.address))
            loadPlacesIfConnected();
        //地点不为空，设置地点
        else
            setPlace(activity.address,activity.addressId);
    }

    /*
     *若当前还未设置地点，加载地点列表获取返回结果
     */
    private void loadPlacesIfConnected() {
        // Offline, the place falls back to the create-now text with an empty id so a click opens
        // NewPlaceActivity; online, the place view is left for the AddressResult handler to fill.
        if ( !NetworkUtil.isNetworkAvailable(activity) ) {
            ToastUtils.showNetError();
            setPlace("尚未设置，立即新建","");
        } else{
            addressLoader.fetchCommonPlace();
        }
    }

    @Override public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finishWithResult();
                break;

            case R.id.person_count:
                // A pick made in this popup comes back through
                // PersonCountSelector.onCountSelected.
                if(personCountPicker!=null)
                    personCountPicker.showAtLocation(view,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,0,0);
                break;

            case R.id.face2face_place:
                // An empty tag means no place id yet, so the user creates one; otherwise the
                // current id is handed to the selection screen.
                if(TextUtils.isEmpty(activity.face2face_place.getTag().toString()))
                    NewPlaceActivity.start(activity);
                else
                    SelectPlaceActivity.start(activity,activity.face2face_place.getTag().toString());
                break;
        }
    }

    /**
     * 可预约地点列表返回结果
     */
    public void onEventMainThread(AddressResult result) {
        // On success an empty address still keeps the returned id behind the create-now text, so a
        // click opens SelectPlaceActivity whenever that id is non-empty.
        if(result.isSuccess()){
            if(TextUtils.isEmpty(result.getAddress()))
                setPlace("尚未设置，立即新建",result.getAddressId());
            else
                setPlace(result.getAddress(),result.getAddressId());
        } else{
            // On failure the message depends on connectivity, and the place is reset to the
            // create-now text with whatever id the result carries.
            if(!NetworkUtil.isNetworkAvailable(activity))
                ToastUtils.showNetError();
            else
                ToastUtils.showToast(result.getErrorMsg());
            setPlace("尚未设置，立即新建",result.getAddressId());
        }
    }
    /**
     * 更新地点返回
     */
    public void onEventMainThread(Address address) {
        // A null address or one without an id clears the place, so a later click leads to
        // NewPlaceActivity.
        if(  address!=null&&!TextUtils.isEmpty(address.getId()))
            setPlace(address.getAddress(),address.getId());
        else
            setPlace("尚未设置，立即新建","");
    }
    /**
     * 更新预约人数的显示，tag保存人数
     */
    final void setPersonCount(String countPeople,String countPeopleStr) {
        // The text is what the user sees, e.g. 3人; the tag is the value finishWithResult returns,
        // e.g. 3.
        activity.person_count.setText(countPeople);
        activity.person_count.setTag(countPeopleStr);
    }

    @Override
    public void setPlace(String address,String addressId) {
        activity.face2face_place.setText(address);
        // A null id is stored as an empty string, so the later getTag().toString() calls and
        // emptiness checks see empty, not null.
        activity.face2face_place.setTag(addressId == null ? "" : addressId);
    }

    @Override public void finishWithResult() {
        // This tag is always present, because refreshDisplay calls setPersonCount in both of its
        // branches during construction.
        String countPeople=activity.person_count.getTag().toString();

        // With a place but no count, the toast is shown and the code still falls to the else
        // branch below, returning count 0.
        if(!TextUtils.isEmpty(activity.face2face_place.getTag().toString())
           && TextUtils.isEmpty(countPeople))  {
            ToastUtils.showToast("未设置预约人数");
        }
        //已设置预约人数但未设置地点时，提示新建地点
        if( !("不可预约").equals(countPeople)
                && !TextUtils.isEmpty(countPeople)
                && TextUtils.isEmpty(activity.face2face_place.getTag().toString()) ) {
            // Reached only with a real count and no place id; the activity stays open until a
            // dialog button is pressed.
            showConfirmDialog("尚未填写面对面咨询地点，返回将不保存本次操作"
                    , "新建地点", "立即返回");
        }else{
            //预约人数为空或者为不可预约，传0
            String countPeopleTem="";
            // For example, a tag of 不可预约 or empty yields 0, and a tag of 3 yields 3.
            if(("不可预约").equals(countPeople)||TextUtils.isEmpty(countPeople))
                countPeopleTem="0";
            else
                countPeopleTem=countPeople;

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("address", activity.face2face_place.getText().toString());
            bundle.putString("count_people", countPeopleTem);
            bundle.putString("addressId", activity.face2face_place.getTag().toString());

            intent.putExtras(bundle);
            // Result code 0 with the extras; address is the displayed text, so with no place
            // chosen it can be the create-now text.
            activity.setResult(0, intent);

            activity.finish();
        }

    }

    /**
     * 未填写地点时提示新建地点或不保存直接返回
     */
    private void showConfirmDialog(String title,String positiveStr,String negatvieStr) {
        // The negative button returns an empty place and count 0 through
        // ReturnWithoutSaveListener, and the positive button opens NewPlaceActivity through
        // OpenNewPlaceListener.
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        builder.setMessage(title).setNegativeButton(negatvieStr, new ReturnWithoutSaveListener(this)).
                setPositiveButton(positiveStr, new OpenNewPlaceListener(this));
        dialog = builder.create();
        dialog.show();
    }


}
