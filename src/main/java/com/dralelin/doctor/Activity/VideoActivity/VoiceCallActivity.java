/*
 * Voice variant of the call screen: uses the voice call layout and asks the chat SDK to start a
 * voice call to the given user.
 */
package com.dralelin.doctor.Activity.VideoActivity;

import com.easemob.chat.EMChatManager;
import com.dralelin.doctor.R;

/**
 * Voice call with a patient, started from the booking detail.
 */
public class VoiceCallActivity extends CallActivity {

    @Override
    public int getLayoutId() {
        return R.layout.voice_call_layout;
    }

    @Override
    void placeCall(String username) {
        EMChatManager.getInstance().makeVoiceCall(username);
    }
}
