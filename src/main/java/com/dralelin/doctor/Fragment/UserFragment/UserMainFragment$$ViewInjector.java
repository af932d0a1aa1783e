/*
 * Binds UserMainFragment's widgets and click handling to a layout through a ButterKnife Finder.
 * inject looks up each id, casts the view into the matching public field, and gives eight
 * clickable views listeners that all end in handleClick. reset nulls the seven bound fields but
 * leaves the listeners on the views.
 */
package com.dralelin.doctor.Fragment.UserFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;

public class UserMainFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final UserMainFragment target, Object source)
    {
        // findRequiredView throws if the id is missing from the layout, and the description string
        // is what names the field in that error.
        target.income_balance = (TextView) finder.findRequiredView(source, R.id.income_balance, "field 'income_balance'");
        // user_info_layout is both a bound field and a click target, so its view is held in a
        // local for both steps.
        View view = finder.findRequiredView(source, R.id.user_info_layout, "field 'user_info_layout' and method 'onClick'");
        target.user_info_layout = (RelativeLayout) view;
        view.setOnClickListener(new UserInfoClickListener(target));
        target.doctor_name = (TextView) finder.findRequiredView(source, R.id.doctor_name, "field 'doctor_name'");
        target.doctor_id = (TextView) finder.findRequiredView(source, R.id.doctor_id, "field 'doctor_id'");
        target.doctor_remark = (TextView) finder.findRequiredView(source, R.id.doctor_remark, "field 'doctor_remark'");
        target.image_head = (CircleImageView) finder.findRequiredView(source, R.id.image_head, "field 'image_head'");
        target.certification_pic = (ImageView) finder.findRequiredView(source, R.id.certification_pic, "field 'certification_pic'");
        // The remaining six ids are click targets only, so no field keeps them. Each gets its own
        // listener class, but every one calls the same handleClick.
        finder.findRequiredView(source, R.id.my_income_layout, "method 'onClick'").
        setOnClickListener(new MyIncomeClickListener(target));
        finder.findRequiredView(source, R.id.consult_price, "method 'onClick'").setOnClickListener(new ConsultPriceClickListener(target));
        finder.findRequiredView(source, R.id.consult_time, "method 'onClick'").setOnClickListener(new ConsultTimeClickListener(target));
        finder.findRequiredView(source, R.id.consult_place, "method 'onClick'").setOnClickListener(new ConsultPlaceClickListener(target));
        finder.findRequiredView(source, R.id.credential, "method 'onClick'").setOnClickListener(new CredentialClickListener(target));
        finder.findRequiredView(source, R.id.manage_user, "method 'onClick'").setOnClickListener(new ManageUserClickListener(target));
        finder.findRequiredView(source, R.id.setting, "method 'onClick'").setOnClickListener(new SettingClickListener(target));
    }
    /**
     * Only the fields are cleared. The listeners stay attached and keep the fragment reachable for
     * as long as those views live.
     */
    public static void reset(UserMainFragment target) {
        target.income_balance = null;
        target.user_info_layout = null;
        target.doctor_name = null;
        target.doctor_id = null;
        target.doctor_remark = null;
        target.image_head = null;
        target.certification_pic = null;
    }
}
