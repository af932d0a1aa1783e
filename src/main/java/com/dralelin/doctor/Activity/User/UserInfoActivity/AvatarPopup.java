/*
 * Bottom popup that offers take-photo, pick-photo and cancel for changing the avatar. The
 * constructor inflates popup_head_dialog and wires the cancel button to close the popup. It gives
 * both photo buttons the caller's listener, so the choice itself is handled elsewhere; on this
 * screen that is PopupClickListener. Touches on the content view go to OutsideTouchListener, which
 * closes the popup when a touch is released above pop_layout.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.R;

public class AvatarPopup extends PopupWindow {

    private TextView takePhotoButton;/* 拍照 */
    private TextView pickPhotoButton;/* 选择照片 */
    private TextView cancelButton; /* 取消 */
    /**
     * Package-visible so OutsideTouchListener can look up pop_layout inside it.
     */
    View contentView;

    public AvatarPopup(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_head_dialog, null);
        takePhotoButton = (TextView) contentView
                .findViewById(R.id.btn_take_photo);
        pickPhotoButton = (TextView) contentView
                .findViewById(R.id.btn_pick_photo);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        //Cancel the PopupWindow
        cancelButton.setOnClickListener(new DismissClickListener(this));
        // Set button on click events
        pickPhotoButton.setOnClickListener(itemsOnClick);
        takePhotoButton.setOnClickListener(itemsOnClick);
        setContentView(contentView);

        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        // Focusable so the popup receives key events such as Back while it is shown.
        setFocusable(true);

        setAnimationStyle(R.style.AnimBottom);

        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        contentView.setOnTouchListener(new OutsideTouchListener(this));
    }
}
