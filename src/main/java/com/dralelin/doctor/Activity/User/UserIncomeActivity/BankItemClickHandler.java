/*
 * Wires up the bank-selection list. The constructor attaches a BankAccountAdapter to the
 * activity's list view, loads the activity's bankList when it is not null, and registers itself as
 * the item-click listener. A tap posts a new BankInfo built from the chosen bank's code and name
 * on the default EventBus, then leaves the screen through onBackPressed.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.model.BankInfo;

import de.greenrobot.event.EventBus;

public class BankItemClickHandler implements AdapterView.OnItemClickListener, AccountSelectMarker {
    private OpenAccountBankActivity activity;
    private BankAccountAdapter adapter;

    public BankItemClickHandler(OpenAccountBankProvider provider) {
        this.activity = provider.getOpenAccountBankActivity();
        this.adapter = new BankAccountAdapter(activity);

        activity.listView.setAdapter(adapter);

        if (activity.bankList != null) {
            adapter.setData(activity.bankList);
        }

        activity.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        EventBus.getDefault().post(new BankInfo(((BankInfo) adapter.getItem(position)).getBankCode(), ((BankInfo) adapter.getItem(position)).getBankName()));
        activity.onBackPressed();
    }
}
