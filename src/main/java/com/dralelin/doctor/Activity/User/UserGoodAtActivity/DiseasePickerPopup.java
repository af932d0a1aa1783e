/*
 * Bottom popup with a WheelView listing the given items, plus enter and cancel buttons. The caller
 * supplies the button click listener and the wheel listener, so all selection logic lives in the
 * caller while the popup builds and styles the window.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.WheelView;

import java.util.List;

public class DiseasePickerPopup extends PopupWindow {

    private TextView enterButton;
    private TextView cancelButton;
    View contentView;
    private WheelView wheelView;

    /**
     * items should be the list the caller indexes later, since only wheel positions come back to
     * it; in UserGoodAtPresenter this is the names list.
     */
    public DiseasePickerPopup(Activity context, View.OnClickListener itemsClickListener, List items, WheelView.OnWheelViewListener wheelViewListener) {
        super(context);

        // The content is inflated without a parent because PopupWindow takes it through
        // setContentView below.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_wheel_good_at, null);

        // 初始化控件
        enterButton = (TextView) contentView.findViewById(R.id.btn_enter);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        wheelView = (WheelView) contentView.findViewById(R.id.wheelView);

        wheelView.setOffset(1);
        wheelView.setItems(items);

        // 设置按钮点击事件
        cancelButton.setOnClickListener(new PickerCancelClickListener(this));
        // Button clicks go to the caller's listener, which in UserGoodAtPresenter is
        // PickerButtonsClickListener switching on btn_enter and btn_cancel.
        enterButton.setOnClickListener(itemsClickListener);
        cancelButton.setOnClickListener(itemsClickListener);
        wheelView.setOnWheelViewListener(wheelViewListener);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // contentView添加OnTouchListener监听
        contentView.setOnTouchListener(new OutsideTouchListener(this));
    }
}
