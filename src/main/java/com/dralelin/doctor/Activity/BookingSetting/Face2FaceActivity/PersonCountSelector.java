/*
 * Person-count popup that writes the selection back into the presenter's person_count view. A
 * count of zero becomes the text and tag 不可预约, and any other count becomes N人 with tag N, so 2
 * gives 2人 and 2.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.content.Context;

import com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity.PeopleCountPopup;

/**
 * 自定义预定人数PersonCount选择控件
 */
class PersonCountSelector extends PeopleCountPopup {
    private final Face2FacePresenter presenter;

    PersonCountSelector(Face2FacePresenter presenter,Context context) {
        super(context);
        this.presenter=presenter;
    }
    @Override public void onCountSelected(int count) {
        if(count==0)
            presenter.setPersonCount( "不可预约","不可预约");
        else
            presenter.setPersonCount( count + "人",""+count);
    }
}
