/*
 * Presenter for the place screen that keeps the text field at 50 trimmed characters or fewer, with
 * a live counter. On save it validates the address and sends it through
 * DoctorApi.saveConsultAddress, then reacts to the StringDataResult that comes back. On success it
 * posts an Address with the returned id and the typed text on the default EventBus and closes the
 * screen. It works directly on the activity's public views and its mId field.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.Address;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 新建地点
 */
public class NewPlacePresenterImpl implements TextWatcher, NewPlacePresenter
{
    public static final String TAG = NewPlacePresenterImpl.class.getCanonicalName();
    private NewPlaceActivity activity;
    private DoctorApi model;
    /**
     * The limit is counted on trimmed text, so leading and trailing spaces do not count toward it.
     */
    private int maxLength = 50;

    public NewPlacePresenterImpl(NewPlaceView target)
    {
        this.activity = target.getActivity();
        this.model = new DoctorApi(activity);

        int num = activity.resume_content.getText().toString().trim().length();
        // Text already longer than the limit at construction shows as 50/50 but is not cut here;
        // only afterTextChanged cuts it.
        if (num >= maxLength)
            activity.total_num.setText(maxLength + "/" + maxLength);
        else
            activity.total_num.setText(num + "/" + maxLength);

        activity.resume_content.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        int number = s.toString().trim().length();

        // Example: pasting 60 characters cuts the text to its first 50 trimmed characters and
        // moves the cursor to the end. That setText fires this method again with 50, which then
        // shows 50/50.
        if (number > maxLength)
        {
            activity.resume_content.setText(s.toString().trim().substring(0, maxLength));
            activity.resume_content.setSelection(maxLength);
            ToastUtils.showToast("50字以内");
        } else
        {
            activity.total_num.setText(number + "/" + maxLength);
        }
    }

    @Override
    public void onViewClick(View v)
    {
        switch (v.getId())
        {
            case R.id.toolbar_cancel:
                activity.onBackPressed();
                break;
            case R.id.toolbar_action:
                if (!NetworkUtil.isNetworkAvailable(activity))
                {
                    ToastUtils.showNetError();
                    return;
                }

                String address = activity.resume_content.getText().toString().trim();
                if (address.equals(""))
                {
                    ToastUtils.showToast("新建地点不能为空");
                    return;
                }


                // An empty or null mId means a new place and is sent as id "0"; otherwise the
                // edited place's id is sent.
                if(TextUtils.isEmpty(activity.mId))
                {
                    model.saveConsultAddress("0",address );
                }else
                {
                    model.saveConsultAddress(activity.mId,address );
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onEventMainThread(StringDataResult event)
    {
        LogUtil.debug(TAG, "CommonEvent");

        // Results with any other index are ignored.
        if (event.getIndex() == 5)
        {
            if (event.isSuccess())
            {
                if(TextUtils.isEmpty(activity.mId))
                {
                    ToastUtils.showToast("新建成功");
                }else
                {
                    ToastUtils.showToast("编辑成功");
                }

                // The posted Address carries the id returned in the event data and the field's
                // current trimmed text.
                Address address = new Address();
                address.setId(event.getData());
                address.setAddress(activity.resume_content.getText().toString().trim());
                EventBus.getDefault().post(address);

                activity.onBackPressed();
            } else
            {
                // A failure while offline shows the network error instead of the server's message.
                if (!NetworkUtil.isNetworkAvailable(activity))
                {
                    ToastUtils.showNetError();
                } else
                ToastUtils.showToast(event.getErrorMsg());
            }

        }
    }
}
