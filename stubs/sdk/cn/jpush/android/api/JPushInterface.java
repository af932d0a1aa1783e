package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the JPush SDK's JPushInterface (a push service that can't be had here). Its settings
 * (stopped, push time, alias) are kept in memory. {@code init} registers the device and broadcasts
 * the registration id; the {@code deliver...}/{@code openNotification} methods play the push
 * server's side (for tests): they broadcast the intents a push receiver reads to the app's package,
 * and deliver nothing before init, while push is stopped or outside the push time.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_RICHPUSH_FILE_PATH = "cn.jpush.android.FILE_PATH";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static Context appContext;
    private static String registrationId;
    private static boolean stopped;
    private static Set<Integer> pushDays;
    private static int pushStartHour = 0;
    private static int pushEndHour = 23;
    private static String alias;
    private static int lastNotificationId;
    private static final Map<Integer, Bundle> notifications = new HashMap<>();

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        if (registrationId == null) {
            // The id is made up at random and lives only as long as the process, whereas the JPush
            // SDK's registration id is assigned by the JPush server.
            registrationId = UUID.randomUUID().toString().replace("-", "");
            Bundle extras = new Bundle();
            extras.putString(EXTRA_REGISTRATION_ID, registrationId);
            broadcast(ACTION_REGISTRATION_ID, extras);
        }
    }

    public static synchronized void stopPush(Context context) {
        // Only a flag is set, which makes the deliver methods drop pushes; the JPush SDK's
        // stopPush also stops its push service.
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * Days are 0 (Sunday) to 6 (Saturday); null means every day, an empty set no day. Pushes are
     * delivered only on those days from startHour to endHour inclusive.
     */
    public static synchronized void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
        pushDays = days;
        pushStartHour = startHour;
        pushEndHour = endHour;
    }

    /**
     * Keeps the alias (null clears it) and reports success to the callback, if any, on the main
     * looper; nothing here pushes by alias.
     */
    public static synchronized void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Code 0 is always reported, even for an alias the JPush SDK would refuse with
                    // an error code.
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }

    public static synchronized String getAlias() {
        return alias;
    }

    /** A custom message reaches the app; returns its message id, or null when nothing was delivered. */
    public static synchronized String deliverMessage(String message, String extrasJson) {
        if (!canDeliver()) {
            return null;
        }
        Bundle extras = new Bundle();
        String msgId = UUID.randomUUID().toString();
        extras.putString(EXTRA_MESSAGE, message);
        extras.putString(EXTRA_EXTRA, extrasJson);
        extras.putString(EXTRA_MSG_ID, msgId);
        broadcast(ACTION_MESSAGE_RECEIVED, extras);
        return msgId;
    }

    /** A notification is shown; returns its notification id, or 0 when nothing was delivered. */
    public static synchronized int deliverNotification(String title, String alert, String extrasJson) {
        if (!canDeliver()) {
            return 0;
        }
        int notificationId = ++lastNotificationId;
        Bundle extras = new Bundle();
        extras.putString(EXTRA_NOTIFICATION_TITLE, title);
        extras.putString(EXTRA_ALERT, alert);
        extras.putString(EXTRA_EXTRA, extrasJson);
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        extras.putString(EXTRA_MSG_ID, UUID.randomUUID().toString());
        notifications.put(notificationId, extras);
        broadcast(ACTION_NOTIFICATION_RECEIVED, extras);
        return notificationId;
    }

    /** The user taps a shown notification; false when there is no such notification. */
    public static synchronized boolean openNotification(int notificationId) {
        Bundle extras = notifications.remove(notificationId);
        if (extras == null) {
            return false;
        }
        broadcast(ACTION_NOTIFICATION_OPENED, extras);
        return true;
    }

    private static boolean canDeliver() {
        if (appContext == null || stopped) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        boolean day = pushDays == null || pushDays.contains(now.get(Calendar.DAY_OF_WEEK) - 1);
        return day && hour >= pushStartHour && hour <= pushEndHour;
    }

    private static void broadcast(String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(appContext.getPackageName());
        intent.putExtras(extras);
        appContext.sendBroadcast(intent);
    }
}
