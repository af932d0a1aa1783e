/*
 * Wraps a fixed username with a nick and an avatar that can be changed.
 */
package com.dralelin.doctor.huanxin.easeui.domain;

/**
 * A chat user as the chat screens show it: the chat username with its display name and avatar.
 */
public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
        // The nick defaults to the username until setNick replaces it; the avatar starts as null.
        this.nick = username;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
