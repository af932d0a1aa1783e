package com.dralelin.doctor.Activity.User.ResumeActivity;

/**
 * 提供ResumeActivity引用
 */
public interface ResumeActivityProvider {
    /**
     * 返回具体Activity的引用
     * @return Activity引用
     */
    ResumeActivity getActivity();
}
