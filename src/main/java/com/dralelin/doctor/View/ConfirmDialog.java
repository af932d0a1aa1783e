/*
 * A dialog made only through ConfirmDialogBuilder. The builder collects the title, message, two
 * optional button labels with their listeners and the cancelable flag, and create writes them into
 * the confirm_dialog layout. Null texts hide their views. A button with a listener hands its click
 * to that listener together with the dialog and the button constant and leaves dismissing to it; a
 * button without one just dismisses. show widens the window to five sixths of the screen width.
 */
package com.dralelin.doctor.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dralelin.doctor.R;

/**
 * A dialog with a title, a message and up to two buttons, built by {@link ConfirmDialogBuilder}.
 * A button whose label is null is left out; a click on a button calls its listener with the
 * dialog and {@link DialogInterface#BUTTON_POSITIVE} or {@link DialogInterface#BUTTON_NEGATIVE}.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView; window features can't be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog);
    }

    @Override
    public void show() {
        // The width is applied after super.show; e.g. a 1080-pixel-wide screen gives a
        // 900-pixel-wide dialog.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 5 / 6;
        window.setAttributes(params);
    }

    private void setText(int viewId, String text) {
        TextView view = (TextView) findViewById(viewId);
        view.setText(text);
        // A null text hides the view, so an absent title, message or button takes no space.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void setButton(int viewId, String label, DialogInterface.OnClickListener listener, int which) {
        Button button = (Button) findViewById(viewId);
        // A Button is a TextView, so labelling and hiding reuse setText.
        setText(viewId, label);
        button.setOnClickListener(new ButtonClickListener(this, listener, which));
    }

    private static class ButtonClickListener implements View.OnClickListener {
        private final ConfirmDialog dialog;
        private final DialogInterface.OnClickListener listener;
        private final int which;

        ButtonClickListener(ConfirmDialog dialog, DialogInterface.OnClickListener listener, int which) {
            this.dialog = dialog;
            this.listener = listener;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            // With a listener the dialog stays open unless that listener dismisses it.
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        }
    }

    public static class ConfirmDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so the back key cancels the dialog unless this is turned off.
         */
        private boolean cancelable = true;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setText(R.id.confirm_dialog_title, title);
            dialog.setText(R.id.confirm_dialog_message, message);
            // BUTTON_POSITIVE and BUTTON_NEGATIVE are the DialogInterface constants that Dialog
            // inherits; a listener uses them to tell which button was pressed.
            dialog.setButton(R.id.confirm_dialog_positive, positiveText, positiveListener, BUTTON_POSITIVE);
            dialog.setButton(R.id.confirm_dialog_negative, negativeText, negativeListener, BUTTON_NEGATIVE);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
