/*
 * Shows a bank list that arrives with the launching Intent and hands user actions to a
 * BankItemClickHandler built on this activity. start packs the list as a Serializable extra under
 * "bankList". onCreate reads the list back into bankList before the handler is created and then
 * hides the settings icon. Other code reaches the activity through getOpenAccountBankActivity.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;

import java.io.Serializable;
import java.util.List;

public class OpenAccountBankActivity extends BaseActivityStart implements OpenAccountBankProvider {

    /**
     * Typed as AccountSelectMarker and only assigned in onCreate.
     */
    private AccountSelectMarker presenter;

    /**
     * Null when the activity is started without the "bankList" extra.
     */
    public List bankList;

    @InjectView(R.id.listView)
    public ListView listView;
    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;


    @Override
    public int getLayoutId() {
        return R.layout.open_account_bank_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        bankList = (List) intent.getSerializableExtra("bankList");
        presenter = new BankItemClickHandler(this);
        toolbar_setting.setVisibility(View.GONE);

    }

    @Override
    public OpenAccountBankActivity getOpenAccountBankActivity() {
        return this;
    }

    public static void start(Context context, List bankList) {
        Intent intent = new Intent(context, OpenAccountBankActivity.class);
        // The cast throws ClassCastException unless the list object is Serializable, and its
        // elements must be serializable too for the extra to be written.
        intent.putExtra("bankList", (Serializable) bankList);
        context.startActivity(intent);
    }
}
