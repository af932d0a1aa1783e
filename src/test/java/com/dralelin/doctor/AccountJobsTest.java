package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.easemob.chat.EMChatManager;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Account jobs through the stand-in server. */
public class AccountJobsTest extends JobTest {

    @Test
    public void loginByHandOpensTheMainScreenAndLogsIntoChat() {
        MainActivity main = loginAsDoctor();
        assertEquals("doctor_1001", EMChatManager.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheForm() {
        LoginActivity login = openLogin();
        type(login, R.id.ed_account, "13800000001");
        type(login, R.id.ed_pass_word, "bad");
        click(login, R.id.btn_login);
        waitFor("the server's message", () -> "账号或密码错误".equals(lastToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
