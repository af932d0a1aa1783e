/*
 * Shows the user agreement. The protocol_content string resource is parsed as HTML so its markup
 * renders as formatting, and the result fills the content view. The toolbar's settings icon is
 * hidden. RegisterPresenterImpl opens this screen through start when the agreement link is tapped.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;

public class UserProtocolActivity extends BaseActivityStart {
    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;
    @InjectView(R.id.content)
    TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.userprotocol_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        toolbar_setting.setVisibility(View.GONE);
        String protocol = getResources().getString(R.string.protocol_content);
        content.setText(Html.fromHtml(protocol));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

}
