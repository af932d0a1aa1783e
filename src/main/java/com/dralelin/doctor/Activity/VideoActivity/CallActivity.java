/*
 * Runs an outgoing call through the chat SDK. onCreate binds the views, registers this activity
 * for call-state events, shows the callee's name from the consultName extra and has the subclass
 * dial the username extra. State events arrive in onCallStateChanged, move to the UI thread
 * through CallStateRunnable and are shown by showCallState, which closes the screen on disconnect.
 * Hanging up by button or back key ends the call and finishes; onDestroy unregisters the listener.
 */
package com.dralelin.doctor.Activity.VideoActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;
import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;

/**
 * Call screen shared by the voice and the video call: places the call to the "username" extra
 * through the chat SDK, shows whom it calls and the call's state, and hangs up.
 */
public abstract class CallActivity extends BaseActivityStart implements EMCallStateChangeListener, View.OnClickListener {
    TextView call_name;
    TextView call_state;
    Button btn_hangup;

    /**
     * Asks the chat SDK to call username.
     */
    abstract void placeCall(String username);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        call_name = (TextView) findViewById(R.id.call_name);
        call_state = (TextView) findViewById(R.id.call_state);
        btn_hangup = (Button) findViewById(R.id.btn_hangup);
        btn_hangup.setOnClickListener(this);

        call_name.setText(getIntent().getStringExtra("consultName"));

        // Registered before placeCall so no state change caused by dialing is missed.
        EMChatManager.getInstance().addCallStateChangeListener(this);
        call_state.setText(R.string.call_calling);
        placeCall(getIntent().getStringExtra("username"));
    }

    @Override
    public void onCallStateChanged(EMCallStateChangeListener.CallState state) {
        // The SDK may report from its own thread.
        runOnUiThread(new CallStateRunnable(this, state));
    }

    void showCallState(EMCallStateChangeListener.CallState state) {
        switch (state) {
            case CONNECTING:
                call_state.setText(R.string.call_connecting);
                break;
            case CONNECTED:
                call_state.setText(R.string.call_connected);
                break;
            case ACCEPTED:
                call_state.setText(R.string.call_accepted);
                break;
            case DISCONNECTED:
                call_state.setText(R.string.call_disconnected);
                // The call has ended, whether here or at the other side, so the screen closes.
                finish();
                break;
            // Any other state leaves the shown text unchanged.
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        hangUp();
    }

    @Override
    public void onBackPressed() {
        // The back key ends the call before closing instead of only leaving the screen; super is
        // not called.
        hangUp();
    }

    void hangUp() {
        // Ends the call through the SDK before the screen closes.
        EMChatManager.getInstance().endCall();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further state event reaches this activity.
        EMChatManager.getInstance().removeCallStateChangeListener(this);
        super.onDestroy();
    }
}
