package com.dralelin.doctor.Activity.User.UserIncomeActivity;

/**
 * 将 Activity 暴露给 Presenter。
 */
public interface AccountListProvider {
    /**
     * Lets a presenter reach its AccountListActivity without holding the Activity type directly.
     */
    public AccountListActivity getAccountListActivity();
}
