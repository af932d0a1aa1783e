/*
 * Hosts the history screen for one sign type, whose code and label arrive in the "bundle" extra
 * and can later change through EventBus events. The activity owns that state and hands the work to
 * a HistoryTabPresenter. Tab changes and clicks on the four bound views are forwarded to the
 * presenter, which can read the state back through getSignType and getSignName.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.Activity.User.UserSettingActivity.DialPopupManager;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.HealthItemManager;
import com.dralelin.doctor.event.WrappedResult;
import com.dralelin.doctor.model.OptionItem;
import com.dralelin.doctor.util.SettingsPrefs;

import de.greenrobot.event.EventBus;

public class HistoryActivity extends BaseActivityStart implements RadioGroup.OnCheckedChangeListener,HistoryActivityProvider {

    @InjectView(R.id.radiogroup)
    public RadioGroup mRadioGroup;
    @InjectView(R.id.btn_type)
    public ImageView mBtnType;

    public Fragment currentFragment;

    private int signType=0;
    private String signName="";
    public HistoryTabContract presenter;
    @Override
    public int getLayoutId() {
        return R.layout.history_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle!=null){
            signType = bundle.getInt("signType", 0);
            signName = bundle.getString("signName");
        }
        // A missing bundle or a signType of 0 falls back to the code of the first health item.
        if(signType ==0)
        signType = ((OptionItem) HealthItemManager.getInstance().getItems().get(0)).getCode();
        // Built last, once signType and signName are settled.
        presenter = new HistoryTabPresenter(this);
    }

    /**
     * EventBus calls this on the main thread for each posted WrappedResult. It replaces both
     * fields but does not notify the presenter.
     */
    public void onEventMainThread(WrappedResult data) {
        signType = data.getValue();
        signName = data.getReport().getLabel();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        presenter.onTabChecked(radioGroup,i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.btn_type, R.id.toolbar_back,R.id.history_radio,R.id.chart_radio})
    public void onClick(View view) {
        presenter.onViewClick(view);
    }

    @Override
    public HistoryActivity getActivity() {
        return this;
    }

    public int getSignType() {
        return signType;
    }

    public String getSignName() {
        return signName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a change to the setting made elsewhere takes effect on
        // return.
        if (SettingsPrefs.isDialButtonOn(this)){
            DialPopupManager.show();
        }
    }
}
