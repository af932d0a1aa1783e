/*
 * Wires RegisterCityActivity to its layout. Four TextViews, the commit button and three toolbar
 * views are stored in the target's fields. The commit button and four row containers get listeners
 * that all forward to target.onClick. reset nulls only the stored fields, and the listeners stay
 * attached to their views.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class RegisterCityActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.RegisterCityActivity.RegisterCityActivity target, Object source)
    {
        target.tv_hospital = (TextView) finder.findRequiredView(source, R.id.tv_hospital, "field 'tv_hospital'");
        target.tv_department = (TextView) finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
        target.tv_jobtitle = (TextView) finder.findRequiredView(source, R.id.tv_jobtitle, "field 'tv_jobtitle'");
        target.tv_goodat = (TextView) finder.findRequiredView(source, R.id.tv_goodat, "field 'tv_goodat'");
        // The commit button is both a field and a click source, so one lookup serves both; the
        // local view is then reused for the later lookups.
        View view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = (Button) view;
        // Each anonymous listener captures the final target and passes the clicked view through,
        // so the receiver can tell the five sources apart by view id.
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.toolbar_back = (ImageView) finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        // The four row containers are looked up only for their clicks and are never stored, which
        // is why reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.lay_department, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_goodat, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_jobtitle, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_hospital, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.onClick(p0);
            }
        });
    }

    public static void reset(com.dralelin.doctor.Activity.RegisterCityActivity.RegisterCityActivity target)
    {
        target.tv_hospital = null;
        target.tv_department = null;
        target.tv_jobtitle = null;
        target.tv_goodat = null;
        target.btn_commit = null;
        target.toolbar_setting = null;
        target.toolbar_back = null;
        target.toolbar_title = null;
    }
}
