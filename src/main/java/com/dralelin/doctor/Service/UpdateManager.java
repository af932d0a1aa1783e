/*
 * Drives the app update flow. startUpdate asks DoctorApi for the current version, and the result
 * comes back through onEventMainThread, which records whether a newer build exists and its URL,
 * then tells the listener. If the user accepts the dialog, startDownload hands the URL to
 * Downloader. Progress and outcome arrive as messages on UpdateHandler, which forwards them to the
 * listener. The static notification and updateIntent are shared with NotifyThread and the static
 * helpers, so progress updates edit the notification created when the download started.
 */
package com.dralelin.doctor.Service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.widget.Toast;

import com.dralelin.doctor.R;
import com.dralelin.doctor.event.VersionUpdate;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.AppInfo;
import com.dralelin.download_library.core.Downloader;
import com.dralelin.download_library.entity.DownloadResult;

import java.io.File;
import java.lang.ref.WeakReference;

public class UpdateManager {

    private DoctorApi versionChecker;
    private Context context;
    private String downloadUrl;
    private boolean hasNewVersion;
    private Downloader downloader;
    /**
     * Target path handed to Downloader; on success the reported path comes from the DownloadResult
     * instead.
     */
    private String apkPath = "/DralelinXiTeDoctor/update/XiTeDoctorZn.apk";
    /**
     * Set by startDownload and cleared by the handler on a finish, error or cancel message. While
     * it is set, startUpdate only shows a toast.
     */
    private boolean downloading = false;
    private UpdateListener listener;
    /**
     * Bound to the looper of the thread that builds the manager, so downloader messages and the
     * dialog's message 55 are handled there.
     */
    Handler handler = new UpdateHandler(this);
    static Intent updateIntent = new Intent("com.dralelin.doctor.update.service");
    static Notification notification = null;
    /**
     * Never set to true here, so every download is requested without resuming.
     */
    private boolean resumeDownload = false;

    public UpdateManager(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Resets hasNewVersion so a stale result cannot enable startDownload, then fires the check and
     * creates a fresh Downloader bound to the handler.
     */
    public void startUpdate() {
        if (downloading) {
            Toast.makeText(context, "已在后台下载中", Toast.LENGTH_SHORT).show();
        } else {
            hasNewVersion = false;
            versionChecker = new DoctorApi(context);
            versionChecker.checkVersion(101, AppInfo.getVersionCode(context));
            downloader = new Downloader(context, handler);
        }
    }

    /**
     * Only successful checks change state or reach the listener. A null URL keeps the previously
     * stored downloadUrl.
     */
    public void onEventMainThread(VersionUpdate versionUpdate) {
        if (versionUpdate.isSuccess()) {
            if (versionUpdate.isNeedUpdate()) {
                hasNewVersion = true;
                if (versionUpdate.getUrl() != null) {
                    downloadUrl = versionUpdate.getUrl();
                }
            } else {
                hasNewVersion = false;
            }
            if (listener != null) {
                listener.onUpdateChecked(hasNewVersion,versionUpdate);
            }
        }
    }

    /**
     * Does nothing unless a check found a newer version. With 12 MB free it marks downloading and
     * starts; with 9 MB it only shows a toast.
     */
    public void startDownload() {
        if (hasNewVersion) {
            if (getAvailableSdMb() >= 10) {
                if (downloader == null) {
                    downloader = new Downloader(context, handler);
                }
                downloading = true;
                downloader.download(0, downloadUrl, apkPath, resumeDownload, false);
            } else {
                Toast.makeText(context, "sd卡内存不足", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * sd卡可用空间大小
     */
    private static long getAvailableSdMb() {
        // Block count times block size gives bytes, and two divisions by 1024 give whole
        // megabytes. For example, 5000 blocks of 4096 bytes give 19 MB after truncation.
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // 获取单个数据块的大小（Byte）
        long blockSize = sf.getBlockSize();
        // 空闲的数据块的数量
        long availableBlocks = sf.getAvailableBlocks();
        return availableBlocks * blockSize / 1024 / 1024; // 单位MB
    }

    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void notifyDownloadStart(Context context, String msg) {
        new NotifyThread(msg, context).start();
    }

    public static void showProgressNotification(Context context, String msg) {
        // Returns silently until NotifyThread has created the shared notification, so progress
        // arriving before that shows nothing.
        if (context == null || notification == null) {
            return;
        }
        PendingIntent contentIntent = PendingIntent.getService(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, context.getString(R.string.app_name), msg, contentIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(R.string.app_name, notification);
    }

    public static void showDownloadFinishedNotification(Context context, String msg, String apkPath) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                "application/vnd.android.package-archive");
        // Builds a separate notification whose tap opens the installer for the downloaded file. It
        // uses the same id, so it replaces the progress notification.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notifi = new Notification(R.mipmap.ic_launcher, msg, System.currentTimeMillis());

        notifi.flags |= Notification.FLAG_AUTO_CANCEL;
        notifi.setLatestEventInfo(context, context.getString(R.string.app_name), msg, pi);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(R.string.app_name, notifi);
    }

    public void showUpdateDialog(Context context, VersionUpdate versionUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(versionUpdate.getVersionName());
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        String message = versionUpdate.getLog();
        if (message == null) {
            message = "";
        }
        // "|" in the log becomes a line break; a null log gives an empty message.
        message = message.replace("|", "\n");
        builder.setMessage(message);
        builder.setNegativeButton("稍后更新", new LaterClickListener(this));
        builder.setPositiveButton("立即更新", new UpdateClickListener(this));
        final AlertDialog dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static class UpdateHandler extends Handler {
        /**
         * Weak, so a pending message does not keep the manager alive; messages arriving after it
         * is collected are dropped.
         */
        private final WeakReference managerRef;

        public UpdateHandler(UpdateManager ref) {
            managerRef = new WeakReference(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            if (managerRef.get() == null) {
                return;
            }
            UpdateManager manager = (UpdateManager) managerRef.get();
            // The codes map as follows: 51 is start, 52 is progress with a DownloadResult, 53 is
            // success, 54 is error and 55 is the "later" button. Codes 53 to 55 clear downloading
            // so startUpdate can run again.
            switch (msg.what) {
                case 52:
                    if (manager.listener != null) {
                        DownloadResult downloadResult = (DownloadResult) msg.obj;
                        manager.listener.onProgress(downloadResult.getProgress());
                    }
                    break;
                case 51:
                    if (manager.listener != null) {
                        manager.listener.onDownloadStarted();
                    }
                    break;
                case 53:
                    if (manager.listener != null) {
                        DownloadResult downloadResult = (DownloadResult) msg.obj;
                        manager.listener.onDownloadFinished(true, "success", downloadResult.getFile().getPath());
                        // On success the installer is launched in addition to the finish callback.
                        installApk(manager.context, downloadResult.getFile().getPath());
                    }
                    manager.downloading = false;
                    break;
                case 54:
                    if (manager.listener != null) {
                        manager.listener.onDownloadFinished(false, "error", null);
                    }
                    manager.downloading = false;
                    break;
                case 55:
                    if (manager.listener != null) {
                        manager.listener.onCancelled();
                    }
                    manager.downloading = false;
                    break;
            }
        }
    }

    /**
     * onDownloadFinished gets a file path only on success and null on error.
     */
    public interface UpdateListener {
        void onUpdateChecked(boolean hasNewVersion, VersionUpdate versionUpdate);

        void onProgress(int percent);

        void onCancelled();

        void onDownloadStarted();

        void onDownloadFinished(boolean success, CharSequence errmsg, String path);
    }
}
