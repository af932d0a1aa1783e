/*
 * Sets up the image loader, the chat manager, a ChatHelper and push once at process start, and
 * exposes the instance through a static getter that onCreate fills in. It also holds flags that
 * other code updates: registerActivity marks the main screen as running, setRunning(false) drops
 * it, and the booking setters record which booking screens are showing.
 */
package com.dralelin.doctor;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.util.ChatHelper;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the image loader, the chat hub and push at start, and keeps track of
 * the main screen and of an open booking detail screen for the push receiver.
 */
public class XiTeDoctorApplication extends Application {

    /**
     * Set in onCreate; null until the Application has been created.
     */
    private static XiTeDoctorApplication instance;

    private ChatHelper chatHelper;
    private MainActivity mainActivity;
    private boolean running = false;
    private boolean bookingDetailShowing = false;
    private boolean bookingPageOpen = false;

    public static XiTeDoctorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls, so getInstance returns this object from here on.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        EMChatManager.getInstance().init(this);
        chatHelper = new ChatHelper(this);
        JPushInterface.init(this);
    }

    public void registerActivity(MainActivity activity) {
        mainActivity = activity;
        running = true;
    }

    public void setRunning(boolean running) {
        this.running = running;
        // Clearing the reference when not running keeps isMainActivityAlive false and releases the
        // activity.
        if (!running) {
            mainActivity = null;
        }
    }

    public boolean isMainActivityAlive() {
        // Both conditions must hold: registerActivity sets both, and setRunning(false) clears
        // both.
        return running && mainActivity != null;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setBookingDetailShowing(boolean showing) {
        bookingDetailShowing = showing;
    }

    /**
     * Returns the flag set by setBookingDetailShowing.
     */
    public boolean isBookingListening() {
        return bookingDetailShowing;
    }

    public void setBookingPageOpen(boolean open) {
        bookingPageOpen = open;
    }
}
