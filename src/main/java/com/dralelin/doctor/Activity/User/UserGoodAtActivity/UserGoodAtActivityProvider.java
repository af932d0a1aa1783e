package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

/**
 * 提供UserGoodAtActivity引用
 */
public interface UserGoodAtActivityProvider {
    /**
     * 返回具体Activity的引用
     * @return Activity引用
     */
    UserGoodAtActivity getActivity();
}
