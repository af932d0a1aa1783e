/*
 * Drives the detail screen for one sign type on behalf of the DetailActivity it gets from the
 * host. The constructor caches the activity's fragment manager and sets the submit button's
 * visibility once, from the host's active flag. Clicks come in through onViewClick, which either
 * opens the history screen or goes back. Choosing a type goes through onTypeSelected, which swaps
 * one of three detail fragments into the main content area, records it in the activity's mFragment
 * and then passes a per-type key to b_2.a.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import com.b.a.b_2;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode1Frament;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode2Frament;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode3Frament;
import com.dralelin.doctor.R;

public class DetailPresenter implements DetectionCallback {
    DetailActivity activity;
    Button button;
    private FragmentManager fragmentManager;
    public DetailPresenter(DetectionHost host) {
        this.activity = host.getDetailActivity();
        fragmentManager = activity.getSupportFragmentManager();
        button = host.getSubmitButton();
        // An active host hides the button with GONE, so it takes no layout space; otherwise the
        // button is shown. The check runs only here, so later changes to the host's state are not
        // reflected.
        if(host.isActive()) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_history:
                // HistoryActivity reads this nested "bundle" extra for signType and signName, and
                // falls back to its first health item when signType is 0.
                Intent intent = new Intent(activity, HistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("signType",activity.getSignType());
                bundle.putString("signName",activity.signName);
                intent.putExtra("bundle", bundle);
                activity.startActivity(intent);
                break;
            case R.id.toolbar_back:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTypeSelected(int signType) {
        // Every fragment chosen below gets these same arguments; "id" carries the activity's
        // detailId.
        Bundle bundle = new Bundle();
        bundle.putInt("signType",signType);
        bundle.putString("signName",activity.signName);
        bundle.putString("id",activity.detailId);
        // Codes 1–6 and 8 share the first fragment, 9 uses the second and 7 the third; any other
        // code leaves both the current fragment and mFragment untouched.
        switch (signType) {
            case 1:     //心电
            case 2:     //脉率
            case 3:     //血氧(血氧饱和度)
            case 4:     //呼吸率
            case 5:     //温度
            case 6:     //血压
            case 8:     //血糖
                DetailMode1Frament mode1Frament = new DetailMode1Frament();
                mode1Frament.setArguments(bundle);
                // replace removes whatever fragment currently fills main_content_layout; commit
                // only schedules the change, so mFragment is set before the new fragment is
                // attached.
                fragmentManager.beginTransaction().replace(R.id.main_content_layout, mode1Frament).commit();
                activity.mFragment = mode1Frament;
                break;
            case 9:     //计步器
                DetailMode2Frament mode2Frament = new DetailMode2Frament();
                mode2Frament.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.main_content_layout, mode2Frament).commit();
                activity.mFragment = mode2Frament;
                break;
            case 7:     //尿常规
                DetailMode3Frament mode3Frament = new DetailMode3Frament();
                mode3Frament.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.main_content_layout, mode3Frament).commit();
                activity.mFragment = mode3Frament;
                break;
            default:
                break;
        }
        //统计事件
        switch (signType) {
            case 1://心电
                b_2.a(this.activity, "QN_XT_9_YM_XD");
                break;
            case 2://脉率
                b_2.a(this.activity, "QN_XT_9_YM_ML");
                break;
            case 3://血氧
                b_2.a(this.activity, "QN_XT_9_YM_XYang");
                break;
            case 4://呼吸率
                b_2.a(this.activity, "QN_XT_9_YM_HXL");
                break;
            case 5://温度
                b_2.a(this.activity, "QN_XT_9_YM_TW");
                break;
            case 6://血压
                b_2.a(this.activity, "QN_XT_9_YM_XY");
                break;
            case 7://尿常规
                b_2.a(this.activity, "QN_XT_9_YM_NJ");
                break;
            case 8://血糖
                b_2.a(this.activity, "QN_XT_9_YM_XT");
                break;
            case 9://计步器
                b_2.a(this.activity, "QN_XT_9_YM_JBQ");
                break;
            // Unknown codes send no key, just as the fragment switch above ignores them.
            default:
                break;
        }
    }
}
