package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK's EMConnectionListener (the sign-in/chat service can't be had
 * here): told when the chat session connects or drops; the error is an {@link EMError} code.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
