/*
 * Carries one call state from the chat SDK callback to the UI thread and, when run there, has the
 * call screen show it.
 */
package com.dralelin.doctor.Activity.VideoActivity;

import com.easemob.chat.EMCallStateChangeListener;

/**
 * Shows a call state reported by the chat SDK on the call screen's thread.
 */
class CallStateRunnable implements Runnable {
    final CallActivity owner;
    final EMCallStateChangeListener.CallState state;

    CallStateRunnable(CallActivity owner, EMCallStateChangeListener.CallState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        owner.showCallState(state);
    }
}
