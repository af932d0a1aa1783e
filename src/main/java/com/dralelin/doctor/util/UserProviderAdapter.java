/*
 * Adapts the chat helper to the chat UI's user profile provider interface, so each profile lookup
 * by username goes to the helper's getUserInfo.
 */
package com.dralelin.doctor.util;

import com.dralelin.doctor.huanxin.easeui.controller.EaseUiManager.EaseUserProfileProvider;
import com.dralelin.doctor.huanxin.easeui.domain.EaseUser;

class UserProviderAdapter implements EaseUserProfileProvider {

    UserProviderAdapter(ChatHelper helper) {
        this.helper = helper;
    }

    final ChatHelper helper;
    @Override
    public EaseUser getUser(String username) {
        return helper.getUserInfo(username);
    }
}
