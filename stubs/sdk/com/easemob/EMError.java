package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK's EMError (the sign-in/chat service can't be had here): the
 * error codes that the stand-in service reports.
 */
public class EMError {
    /** Login with an empty user name. */
    public static final int INVALID_USER_NAME = 101;
    /** Login with an empty password. */
    public static final int INVALID_PASSWORD = 102;
    /** The same account signed in on another device; this session was dropped. */
    public static final int CONNECTION_CONFLICT = 206;
}
