/*
 * Single-method callback that presenters implement so activities can hand them each view click.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;

public interface ClickHandler {

    void handleClick(View v);

}
