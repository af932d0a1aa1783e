/*
 * Screen for editing the doctor's name: it labels the toolbar buttons, shows an edit field and
 * passes all logic to a NicknamePresenterImpl. Clicks and SimpleResult2 events from the EventBus
 * both go straight to the presenter, which reads and writes the injected view fields directly. The
 * activity registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.SimpleResult2;

import de.greenrobot.event.EventBus;

public class NicknameActivity extends BaseActivityStart implements NicknameView{

    @InjectView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @InjectView(R.id.toolbar_action)
    public TextView toolbar_action;
    @InjectView(R.id.toolbar_title)
    public TextView toolbar_title;
    @InjectView(R.id.nickname_edit)
    public EditText nickname_edit;
    @InjectView(R.id.nickname_clear)
    public ImageView nickname_clear;

    private NicknamePresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.user_nickname_layout;
    }

    @OnClick(value = {R.id.toolbar_action,R.id.toolbar_cancel,R.id.nickname_clear})
    public void onClick(View view){
        presenter.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before any save can be sent lets the SimpleResult2 reply to the presenter's
        // update request reach onEventMainThread.
        EventBus.getDefault().register(this);
        // The presenter's constructor writes the stored name into nickname_edit, so it relies on
        // the views being bound by super.onCreate.
        presenter = new NicknamePresenterImpl(this);
        toolbar_cancel.setText(getResources().getString(R.string.cancel));
        toolbar_action.setText(getResources().getString(R.string.save));
        toolbar_title.setText("姓名");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public NicknameActivity getView() {
        return this;
    }

    /**
     * EventBus delivers every posted SimpleResult2 here on the main thread; the presenter checks
     * the error code and extra info before acting.
     */
    public void onEventMainThread(SimpleResult2 response) {
        presenter.onEventMainThread(response);
    }
}
