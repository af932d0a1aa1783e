/*
 * Starts the chat-server login for a doctor account and passes a ChatLoginCallback that carries
 * the handler and the finish flag. With an empty user name or password, it only parses the stored
 * login info with DoctorLogin.fromJson, and no login is attempted.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.easemob.chat.EMChatManager;
import com.dralelin.doctor.model.DoctorLogin;

import org.json.JSONException;

public class ChatLoginHelper {
    public static void loginChat(final String userName, final String password, final Context context, final Boolean finishAfterLogin, final Handler handler) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)){
            String loginInfo = SettingsPrefs.getLoginInfo(context);
            if (!TextUtils.isEmpty(loginInfo)) {
                try {
                    DoctorLogin.fromJson(loginInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // In this branch password is already non-empty, so random is always password.
            String random = TextUtils.isEmpty(password) ? "" : password;
            // For user name "1024" the chat id is "doctor_1024".
            String id = "doctor_" + userName;
            EMChatManager.getInstance().login(id, random, new ChatLoginCallback(handler, finishAfterLogin,context));
        }
    }
}
