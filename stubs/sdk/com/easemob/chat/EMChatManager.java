package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EaseMob chat SDK's EMChatManager (a sign-in/chat service that can't be had here):
 * it answers from what it is given. Login succeeds for any non-empty user and password and records
 * the current user; conversations and messages are kept in memory. Results and events are posted to
 * the main looper, as a service reply arriving later. The app hands it its Context once with
 * {@code EMChatManager.getInstance().init(context)}; the message broadcasts are sent through it.
 * The {@code simulate...} methods play the server's side (for tests).
 */
public class EMChatManager {
    private static final String NEW_MESSAGE_ACTION = "com.easemob.chat.NEW_MESSAGE";
    private static final String ACK_MESSAGE_ACTION = "com.easemob.chat.ACK_MESSAGE";
    private static final EMChatManager instance = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMCallStateChangeListener> callListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String currentUser;
    private volatile String currentUserNick;
    private volatile String callPeer;

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void login(final String user, final String password, final EMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(user)) {
                    callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
                } else if (TextUtils.isEmpty(password)) {
                    callback.onError(EMError.INVALID_PASSWORD, "password is empty");
                } else {
                    currentUser = user;
                    callback.onSuccess();
                    for (EMConnectionListener listener : connectionListeners) {
                        listener.onConnected();
                    }
                }
            }
        });
    }

    /**
     * unbindDeviceToken is ignored here; in the SDK it decides whether the device's push token is
     * unbound on logout.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        signOut();
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private synchronized void signOut() {
        currentUser = null;
        currentUserNick = null;
        conversations.clear();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Sets the nickname of the signed-in user; false when nobody is signed in. */
    public boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        currentUserNick = nick;
        return true;
    }

    public String getCurrentUserNick() {
        return currentUserNick;
    }

    /** The conversation with a user or group, or null when nothing was exchanged with it. */
    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public String getNewMessageBroadcastAction() {
        return NEW_MESSAGE_ACTION;
    }

    public String getAckMessageBroadcastAction() {
        return ACK_MESSAGE_ACTION;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.remove(listener);
    }

    /**
     * Voice and video calls take one path here, so a video call carries no camera stream and
     * reports the same states as a voice call.
     */
    public void makeVoiceCall(String username) {
        makeCall(username);
    }

    public void makeVideoCall(String username) {
        makeCall(username);
    }

    /** Places a call: CONNECTING, then CONNECTED; with nobody signed in or no peer it ends at once. */
    private void makeCall(String username) {
        if (currentUser == null || TextUtils.isEmpty(username)) {
            moveCall(null, EMCallStateChangeListener.CallState.DISCONNECTED);
            return;
        }
        // ACCEPTED is never posted here, so a placed call stays CONNECTED until endCall; in the
        // SDK, ACCEPTED comes when the other side answers.
        moveCall(username, EMCallStateChangeListener.CallState.CONNECTING);
        moveCall(username, EMCallStateChangeListener.CallState.CONNECTED);
    }

    public void endCall() {
        if (callPeer != null) {
            moveCall(null, EMCallStateChangeListener.CallState.DISCONNECTED);
        }
    }

    public String getCallPeer() {
        return callPeer;
    }

    private void moveCall(String peer, final EMCallStateChangeListener.CallState state) {
        callPeer = peer;
        post(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : callListeners) {
                    listener.onCallStateChanged(state);
                }
            }
        });
    }

    /** The same account signed in elsewhere: this session ends and the listeners are told. */
    public void simulateConflict() {
        signOut();
        post(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(EMError.CONNECTION_CONFLICT);
                }
            }
        });
    }

    /**
     * A message arrives from {@code from} (to the signed-in user, or to the group {@code to}): it is
     * stored in its conversation and announced by the new-message ordered broadcast.
     */
    public EMMessage simulateIncomingMessage(String from, String to, EMMessage.ChatType chatType) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), to, chatType);
        String conversationId = chatType == EMMessage.ChatType.GroupChat ? to : from;
        synchronized (this) {
            EMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                conversation = new EMConversation();
                conversations.put(conversationId, conversation);
            }
            conversation.addMessage(message);
        }
        broadcast(NEW_MESSAGE_ACTION, message.getMsgId(), from);
        return message;
    }

    /** {@code from} has read the message {@code msgId}: the ack ordered broadcast is sent. */
    public void simulateAck(String from, String msgId) {
        broadcast(ACK_MESSAGE_ACTION, msgId, from);
    }

    private void broadcast(String action, String msgId, String from) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("msgid", msgId);
        intent.putExtra("from", from);
        context.sendOrderedBroadcast(intent, null);
    }
}
