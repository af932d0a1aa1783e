/*
 * Puts MainActivity's toolbar, pager, radio group and radio buttons into its fields and attaches
 * click listeners. The setting image and the three radio buttons each get a listener that calls
 * MainActivity.click. The radio buttons are also collected into radioButtons in the order
 * detection, booking, user. reset sets the fields to null again but leaves the listeners on the
 * views.
 */
package com.dralelin.doctor.Activity.MainActivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final MainActivity target,Object source){ 
    target.toolbar_back = (ImageView)finder.findRequiredView(source,R.id.toolbar_back,"field 'toolbar_back'");
        // The setting view is looked up once and used both for the field and for its listener.
        View view = finder.findRequiredView(source, R.id.toolbar_setting,
                "field 'toolbar_setting' and method 'click'");
        target.toolbar_setting = (ImageView) view;
        view.setOnClickListener(
            new SettingClickListener(target));
    target.mViewpager = (ViewPager)finder.findRequiredView(source,R.id.viewpager,"field 'mViewpager'");
    target.mRadioGroup = (RadioGroup)finder.findRequiredView(source,R.id.radiogroup,"field 'mRadioGroup'");
        target.toolbar_title = (TextView)finder.findRequiredView(source,R.id.toolbar_title,"field 'toolbar_title'");
       finder.findRequiredView(source,R.id.detection_radio,"method 'click'").setOnClickListener(
               new DetectionClickListener(target));
       finder.findRequiredView(source,R.id.booking_radio,"method 'click'").setOnClickListener(
               new BookingClickListener(target));
       finder.findRequiredView(source,R.id.user_radio,"method 'click'").setOnClickListener(
               new UserClickListener(target));
    // The order here fixes the radioButtons indexes: index 1 is the booking button, which
    // onNewIntent checks.
    target.radioButtons = ButterKnife.Finder.listOf(((RadioButton)finder.findRequiredView(source,R.id.detection_radio,"mRadioList")),((RadioButton)finder.findRequiredView(source,R.id.booking_radio,"mRadioList")),((RadioButton)finder.findRequiredView(source,R.id.user_radio,"mRadioList")));
  } 
  public static void reset(MainActivity target){ 
    target.toolbar_back = null;
    target.toolbar_setting = null;
    target.mViewpager = null;
    target.mRadioGroup = null;
        target.toolbar_title = null;
       target.radioButtons = null;
  }
}
