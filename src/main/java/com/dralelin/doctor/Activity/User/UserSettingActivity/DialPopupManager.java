/*
 * Manages a draggable floating dial button shown in its own window over other apps, plus the
 * confirmation dialog it opens. All state is static. show adds the inflated dial_popup view
 * through the WindowManager once, and hide removes it. DialPopupTouchListener reads and updates
 * the shared position fields while dragging. A tap leads to showDialDialog, which checks the
 * stored phone number and, guarded by dialShowing, builds a ConfirmDialog whose listeners clear
 * that guard when the dialog closes.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.View.ConfirmDialog;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.util.LogUtil;

/**
 * Description : 负责电话悬浮框的创建和显示等UI
 *
 */
public class DialPopupManager {

    static final String TAG = DialPopupManager.class.getCanonicalName();
    /**
     * These are set by show and cleared by hide; DialPopupTouchListener uses them to move the
     * view.
     */
    static WindowManager windowManager;
    static WindowManager.LayoutParams layoutParams;
    static int baseX, baseY;//拖动之前的初始位置
    static View popupView;
    /**
     * Offsets from the right and bottom screen edges, because of the gravity set in show. They are
     * static, so the last dragged position is reused the next time show runs within the process.
     */
    static int posX = 50;
    static int posY = 50;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by DialPopupTouchListener.
     */
    static int downX, downY;
    private static ConfirmDialog dialog;

    private DialPopupManager() {
    }

    public static void show() {
        // popupShown keeps repeated calls from adding a second floating view.
        if (popupShown) {
            LogUtil.log(TAG, "已经创建了");
        } else {
            popupShown = true;
            //创建悬浮框视图
            popupView = ((LayoutInflater) XiTeDoctorApplication.getInstance().getApplicationContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dial_popup, null);
            //获取窗口管理器
            windowManager = (WindowManager) XiTeDoctorApplication.getInstance().getApplicationContext().getSystemService(
                    Context.WINDOW_SERVICE);

            //设置布局参数
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; //系统提示类型,重要
            // FLAG_NOT_FOCUSABLE leaves key input with whatever window lies underneath the button.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.RGBA_8888;
            // With RIGHT|BOTTOM gravity, x and y count inward from the right and bottom edges, so
            // the default 50,50 places the button 50 px from the bottom-right corner.
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //动态地布局参数调用
            layoutParams.x = posX;
            layoutParams.y = posY;
            // Drag deltas are measured from this base, so it must match the current position
            // before any touch arrives.
            baseX = posX;
            baseY = posY;

            //添加触摸监听器
            popupView.findViewById(R.id.dial_system).setOnTouchListener(new DialPopupTouchListener());
            //显示悬浮框
            windowManager.addView(popupView, layoutParams);
        }
    }

    private static boolean popupShown = false;

    /**
     * Removes the view only if show added it, then drops both references even when nothing was
     * shown.
     */
    public static void hide() {
        if (popupShown) {
            popupShown = false;
            if (windowManager != null && popupView != null) {
                windowManager.removeView(popupView);
            }
        }
        popupView = null;
        windowManager = null;
    }

    static boolean dialShowing = false;

    /**
     * Called on a tap. When no phone is stored it only shows a toast. While dialShowing is true,
     * further taps are ignored until a dialog button resets the flag.
     */
    static void showDialDialog() {
        // A missing phone stays null, so the null test below catches it.
        String phone = UserPrefs.getInstance(BaseActivityStart.currentActivity).getPhone();
        if (phone == null || "".equals(phone)) {
            showToast("暂没有提供电话号码");
            return;
        }
        if(!dialShowing){
            dialShowing = true;
            // The dial_telephone string is formatted with the user name as the first argument and
            // the phone number as the second.
            String msg = XiTeDoctorApplication.getInstance().getResources().getString(R.string.dial_telephone);
            String name = "" + UserPrefs.getInstance(BaseActivityStart.currentActivity).getUserName();
            LogUtil.log(TAG, "phone:" + phone);
            showDialog(String.format(msg, name, phone),
                    XiTeDoctorApplication.getInstance().getString(R.string.enter),
                    XiTeDoctorApplication.getInstance().getString(R.string.cancel));
        }
    }
    /**
     * Built on BaseActivityStart.currentActivity, since a dialog needs an activity window rather
     * than the application context.
     */
    private static void showDialog(String msg, String yesLab, String noLab) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(BaseActivityStart.currentActivity);
        builder.setMessage(msg)
                .setNegativeButton(noLab, new DialCancelListener())
                .setPositiveButton(yesLab, new DialConfirmListener());
        dialog = builder.create();
        dialog.show();
    }

    private static Toast toast;

    /**
     * A single Toast is reused, so a new message replaces the one already showing instead of
     * queuing behind it.
     */
    private static void showToast(String str) {
        if (toast == null) {
            toast = Toast.makeText(XiTeDoctorApplication.getInstance().getApplicationContext(), str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
