/*
 * One instance, created eagerly, holds the profile provider that setUserProfileProvider installs;
 * a later call replaces the earlier provider.
 */
package com.dralelin.doctor.huanxin.easeui.controller;

import com.dralelin.doctor.huanxin.easeui.domain.EaseUser;

/**
 * Holds what the chat screens ask the app for: the provider that turns a chat username into a
 * user profile.
 */
public class EaseUiManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static EaseUiManager instance = new EaseUiManager();

    private EaseUserProfileProvider userProvider;

    public static EaseUiManager getInstance() {
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /**
     * Looks up the profile of a chat user.
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
