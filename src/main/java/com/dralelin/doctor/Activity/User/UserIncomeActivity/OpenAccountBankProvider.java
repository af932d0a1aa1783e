package com.dralelin.doctor.Activity.User.UserIncomeActivity;

/**
 * 将 Activity 暴露给 Presenter。
 */
public interface OpenAccountBankProvider {
    /**
     * Lets a presenter reach its OpenAccountBankActivity without holding the Activity type
     * directly.
     */
    public OpenAccountBankActivity getOpenAccountBankActivity();
}
