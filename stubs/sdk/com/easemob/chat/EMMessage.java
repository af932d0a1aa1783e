/*
 * The SDK's message also carries a sender, body, type and send time; this one holds only id,
 * recipient and chat type.
 */
package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK's EMMessage (the sign-in/chat service can't be had here): one
 * message kept in memory by {@link EMChatManager}; {@code isAcked} is set once the peer has read it.
 */
public class EMMessage {
    public enum ChatType {
        Chat, GroupChat
    }

    public boolean isAcked;

    private final String msgId;
    private final String to;
    private final ChatType chatType;

    EMMessage(String msgId, String to, ChatType chatType) {
        this.msgId = msgId;
        this.to = to;
        this.chatType = chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }
}
