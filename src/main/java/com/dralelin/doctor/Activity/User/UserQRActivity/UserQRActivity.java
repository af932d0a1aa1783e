/*
 * Shows the signed-in doctor's id, reporting user_qr_layout through getLayoutId and hiding the
 * toolbar's settings icon. Other code opens it through start, which only needs a Context.
 */
package com.dralelin.doctor.Activity.User.UserQRActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;

public class UserQRActivity extends BaseActivityStart {

    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.doctor_id)
    public TextView doctor_id;

    /**
     * Builds an explicit intent for this activity and starts it from the caller's context; no
     * extras are passed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserQRActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_qr_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // GONE rather than INVISIBLE, so the hidden icon takes no toolbar space.
        toolbar_setting.setVisibility(View.GONE);
        // The ID text comes from UserInfo.getProxyId.
        doctor_id.setText("医生ID："+UserInfo.getInstance().getProxyId());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
