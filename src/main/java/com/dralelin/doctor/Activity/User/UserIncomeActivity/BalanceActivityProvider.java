/*
 * Supplies the UserBalanceActivity that BalancePresenter fetches once, in its constructor.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

public interface BalanceActivityProvider {
    UserBalanceActivity getBalanceActivity();
}
