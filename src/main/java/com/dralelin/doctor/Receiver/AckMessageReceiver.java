/*
 * Handles ack broadcasts from the chat SDK. It stops the ordered broadcast from reaching
 * lower-priority receivers, finds the conversation with the sender, and flags the message with the
 * given id as acknowledged. If either the conversation or the message is missing, nothing changes.
 */
package com.dralelin.doctor.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

/**
 * 用来处理透传的ack消息
 */
public class AckMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		abortBroadcast();

		String msgid = intent.getStringExtra("msgid");
		String from = intent.getStringExtra("from");
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(from);
		if (conversation != null) {
			// 把message设为已读
			EMMessage msg = conversation.getMessage(msgid);

			if (msg != null) {
				msg.isAcked = true;
			}
		}

	}

}
