package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK's EMCallStateChangeListener (the chat service's voice/video
 * calls can't be had here): told each time the current call moves to another state.
 */
public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED
    }

    void onCallStateChanged(CallState state);
}
