/*
 * Turns touches on the floating dial button into drags and taps. ACTION_DOWN records the start
 * point, and ACTION_MOVE shifts the window by the finger's offset from that point. ACTION_UP
 * stores the new position as the base for the next drag. It also treats a movement of at most 5 px
 * on each axis as a tap that opens the dial dialog.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.MotionEvent;
import android.view.View;

import com.dralelin.doctor.util.LogUtil;

//悬浮框拖着移动事件
final class DialPopupTouchListener implements View.OnTouchListener {
    /**
     * Last raw finger position, compared with the down point on ACTION_UP to tell a tap from a
     * drag.
     */
    static int moveX, moveY;//拖动之后的最终位置

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        LogUtil.log(DialPopupManager.TAG, "action:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                DialPopupManager.downX = (int) event.getRawX();
                DialPopupManager.downY = (int) event.getRawY();
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                // The delta is subtracted because x counts from the right edge. With base 50 and
                // the finger down at 300, a move to 340 gives 300 - 340 + 50 = 10, pulling the
                // button 40 px toward the right edge.
                DialPopupManager.layoutParams.x = DialPopupManager.posX = DialPopupManager.downX-(int) event.getRawX() + DialPopupManager.baseX;
                DialPopupManager.layoutParams.y = DialPopupManager.posY = DialPopupManager.downY - (int) event.getRawY() + DialPopupManager.baseY;
                DialPopupManager.windowManager.updateViewLayout(DialPopupManager.popupView,DialPopupManager.layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                DialPopupManager.baseX = DialPopupManager.layoutParams.x;
                DialPopupManager.baseY = DialPopupManager.layoutParams.y;
                // For example, a down at (300, 800) and an up at (303, 796) differ by 3 and 4 px,
                // so it counts as a tap.
                if (Math.abs(moveX-DialPopupManager.downX)<= 5 && Math.abs(moveY-DialPopupManager.downY)<=5){
                    LogUtil.log(DialPopupManager.TAG,"点击了哦。。。。");
                    //打开popup
                    DialPopupManager.showDialDialog();
                }
                break;
        }
        // Returning true consumes the whole gesture, so MOVE and UP events keep arriving for this
        // view.
        return true;
    }
}
