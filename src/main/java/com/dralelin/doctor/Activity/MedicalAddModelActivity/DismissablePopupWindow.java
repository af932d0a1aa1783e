/*
 * PopupWindow subclass whose constructor and dismiss only call PopupWindow, adding no behaviour.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.widget.PopupWindow;

public class DismissablePopupWindow extends PopupWindow{

    public  DismissablePopupWindow(){
        super();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
