/*
 * Video variant of the call screen: uses the video call layout and asks the chat SDK to start a
 * video call to the given user.
 */
package com.dralelin.doctor.Activity.VideoActivity;

import com.easemob.chat.EMChatManager;
import com.dralelin.doctor.R;

/**
 * Video call with a patient, started from the booking detail.
 */
public class VideoCallActivity extends CallActivity {

    @Override
    public int getLayoutId() {
        return R.layout.video_call_layout;
    }

    @Override
    void placeCall(String username) {
        EMChatManager.getInstance().makeVideoCall(username);
    }
}
