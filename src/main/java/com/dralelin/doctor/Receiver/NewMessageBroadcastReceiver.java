/*
 * Intercepts new chat message broadcasts. It aborts further delivery of the ordered broadcast and
 * looks up the message by id. For a group chat, it takes the group id from the message's recipient
 * in place of the sender.
 */
package com.dralelin.doctor.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

public class NewMessageBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		abortBroadcast();
		String msgid = intent.getStringExtra("msgid");
		String msgfrom = intent.getStringExtra("from");
		EMMessage message = EMChatManager.getInstance().getMessage(msgid);
		EMChatManager.getInstance().getConversation(msgfrom);
		// 如果是群聊消息，获取到group id
		if (message.getChatType() == EMMessage.ChatType.GroupChat) {
			msgfrom = message.getTo();
		}
		if (!msgfrom.equals(msgfrom)) {
			// 消息不是发给当前会话，return
			return;
		}
	}
}
