/*
 * Background service that runs one update check per start and reacts to the result. It registers
 * with EventBus for VersionUpdate events and forwards them to its UpdateManager. When a newer
 * version exists it shows the update dialog on the stored activity, and it turns download
 * callbacks into toasts and notifications. It stops itself when the check finds nothing new, the
 * user picks "later", or the download ends.
 */
package com.dralelin.doctor.Service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.dralelin.doctor.Activity.User.UserSettingActivity.UserSettingActivity;
import com.dralelin.doctor.event.VersionUpdate;

import de.greenrobot.event.EventBus;

public class UpdateService extends Service implements UpdateManager.UpdateListener {
    /**
     * Static so an activity can hand itself over first. setActivity must run before onCreate,
     * which gives this activity to UpdateManager as its context.
     */
    private static Activity activity;
    UpdateManager updateManager;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        updateManager = new UpdateManager(activity, this);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onEventMainThread(VersionUpdate versionUpdate) {
        updateManager.onEventMainThread(versionUpdate);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        updateManager.startUpdate();
    }

    @Override
    public void onUpdateChecked(boolean hasNewVersion, VersionUpdate versionUpdate) {
        if (hasNewVersion) {
            // The dialog needs a live window, so it is skipped when the activity is missing or
            // finishing, and the service then keeps running.
            if (activity != null && !activity.isFinishing() && null != versionUpdate) {
                updateManager.showUpdateDialog(activity, versionUpdate);
            }
        } else {
            // Only the settings screen reports "already latest"; other callers stay silent.
            if (activity != null && activity instanceof UserSettingActivity ) {
                Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            stopSelf();
        }
    }

    @Override
    public void onProgress(int progress) {
        updateManager.showProgressNotification(this, "已经下载"+progress+"%");
    }

    @Override
    public void onCancelled() {
        stopSelf();
    }

    @Override
    public void onDownloadFinished(boolean success, CharSequence msg, String apkPath) {
        if (success) {
            Toast.makeText(this, "下载成功", Toast.LENGTH_SHORT).show();
            updateManager.showDownloadFinishedNotification(this, "点击安装", apkPath);
        } else {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
            updateManager.showProgressNotification(this, "下载失败");
        }
        stopSelf();
    }

    @Override
    public void onDownloadStarted() {
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        updateManager.notifyDownloadStart(this, "开始下载");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    };

    public static void setActivity(Activity act) {
        activity = act;
    }
}
