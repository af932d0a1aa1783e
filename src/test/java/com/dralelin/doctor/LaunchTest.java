/*
 * Checks the launcher's first two states: right after setup the splash image shows and the form is
 * hidden, and after a little over two seconds of looper time the form shows with an empty account
 * field. No StubServer is started here, and the class does not extend JobTest, so none of its
 * resets run.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher: the splash first, then the login form. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallShowsSplashThenEmptyLoginForm() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lay_content).getVisibility());

        // Moves only the looper clock, with no real waiting; the swap from splash to form is a
        // delayed post that these 2100 ms must cover.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, login.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());
        // An empty account field shows that nothing saved from an earlier login was filled in.
        assertEquals("", ((EditText) login.findViewById(R.id.ed_account)).getText().toString());
    }
}
