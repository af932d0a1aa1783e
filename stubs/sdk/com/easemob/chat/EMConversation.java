/*
 * The SDK's conversation also tracks unread counts and loads message history; here it can only
 * store messages and find one by id.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EaseMob chat SDK's EMConversation (the sign-in/chat service can't be had here):
 * the messages exchanged with one user or group, kept in memory.
 */
public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }
}
