/*
 * Exposes a submit button, an active flag and a DetailActivity to whoever holds the host.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.widget.Button;

public interface DetectionHost {
    Button getSubmitButton();
    boolean isActive();
    DetailActivity getDetailActivity();
}
