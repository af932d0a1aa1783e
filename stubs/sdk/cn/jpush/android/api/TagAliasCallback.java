package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK's TagAliasCallback (the push service can't be had here): the result of
 * setting the alias; code 0 means success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
