/*
 * Balance screen that shows total, available and locked amounts, with a toolbar action and two
 * tappable rows whose clicks go to a BalancePresenter. onCreate registers on EventBus, builds the
 * presenter and fills the three amounts from the WalletResult passed in the Intent, or shows "0"
 * when none came. WalletResult events received later are passed to the presenter. Every resume
 * after the first calls presenter.loadBalance. The bus registration is dropped in onDestroy.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.WalletResult;

import de.greenrobot.event.EventBus;

//用户余额页面
public class UserBalanceActivity extends BaseActivityStart implements BalanceActivityProvider {

	/**
	 * Typed as the BalanceView interface and created in onCreate as a BalancePresenter.
	 */
	private BalanceView presenter;
	/**
	 * Taken from the "UseBalanceEvent" extra, and null when the activity starts without it.
	 */
	public WalletResult balance;

	@InjectView(R.id.toolbar_save)
	public TextView toolbar_save;
	@InjectView(R.id.transfer_layout)
	public RelativeLayout transferLayout;
	@InjectView(R.id.lock_money_layout)
	public RelativeLayout lockMoneyLayout;
	@InjectView(R.id.total_balance_num)
	public TextView total_balance_num;
	@InjectView(R.id.can_use_num)
	public TextView can_use_num;
	@InjectView(R.id.lock_money_num)
	public TextView lock_money_num;

	public static boolean hasPendingRefresh = false;

    /**
     * Stays false until the first onResume. The first figures come from the Intent, so that resume
     * skips the reload.
     */
    private boolean resumed = false;

	/**
	 * All three clickable ids share this handler, which passes the tapped view to
	 * presenter.handleClick.
	 */
	@OnClick({ R.id.toolbar_save, R.id.transfer_layout,
			R.id.lock_money_layout })
	public void onClick(View v) {
		presenter.handleClick(v);
	}

	@Override
	public int getLayoutId() {
		return R.layout.balance_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. While registered, WalletResult events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
		presenter = new BalancePresenter(this);
		Intent intent = getIntent();
		balance = (WalletResult) intent.getSerializableExtra("UseBalanceEvent");
        if (balance != null) {
            // Concatenating with "" turns each amount into its text form, whatever its numeric
            // type.
            total_balance_num.setText(balance.getTotalMoney()+"");
            can_use_num.setText(balance.getAvailableMoney()+"");
            lock_money_num.setText(balance.getLockMoney()+"");
        } else {
            total_balance_num.setText("0");
            can_use_num.setText("0");
            lock_money_num.setText("0");
        }
        toolbar_save.setText("账单");
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
	public UserBalanceActivity getBalanceActivity() {
		return this;
	}

	/**
	 * EventBus calls this on the main thread for each WalletResult posted while the activity is
	 * registered.
	 */
	public void onEventMainThread(WalletResult balanceResult) {
		presenter.onEventMainThread(balanceResult);
	}

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);

        // skip the reload on the first resume, refresh the balance on later ones
        if (!resumed){
            resumed = true;
        } else {
            presenter.loadBalance();
        }
    }

    /**
     * Stores walletResult under the key that onCreate reads. A null walletResult makes the screen
     * show zeros.
     */
    public static void start(Context context,WalletResult walletResult){
        Intent intent = new Intent(context, UserBalanceActivity.class);
        intent.putExtra("UseBalanceEvent", walletResult);
        context.startActivity(intent);
    }

}
