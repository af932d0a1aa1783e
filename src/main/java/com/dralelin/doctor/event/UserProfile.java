/*
 * Holds a user's face and nickname from a profile reply. parse copies errorCode, errorMsg, face
 * and nickname, and stores the caller's index so a reply can be matched to its request. parse
 * never changes success, so a parsed profile reads as successful whatever code the reply carries.
 * Only the two-argument constructor can set success false.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile implements Serializable {
    /**
     * True by default, and parse leaves it as is.
     */
    private boolean success = true;
    private String face;
    private String nickname;
    private String errorMsg;
    /**
     * Stays -1 when parse gets invalid JSON.
     */
    private int errorCode = -1;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public UserProfile(boolean success, int index) {
        this.index = index;
        this.success = success;
    }

    public UserProfile() {
    }

    public static UserProfile parse(String result, int index) {
        UserProfile userProfile = new UserProfile();
        userProfile.setIndex(index);

        try {
            JSONObject json = new JSONObject(result);
            userProfile.setErrorCode(json.optInt("errorCode"));
            userProfile.setErrorMsg(json.optString("errorMsg"));
            userProfile.setFace(json.optString("face"));
            userProfile.setNickname(json.optString("nickname"));
        } catch (JSONException e) {
            // On invalid JSON the profile is still returned, with its index set, success true and
            // the other fields unset.
            ;
        }

        return userProfile;
    }
}
