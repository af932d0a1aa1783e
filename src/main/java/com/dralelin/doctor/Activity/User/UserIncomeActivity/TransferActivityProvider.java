/*
 * Hands out the UserTransferActivity, the transfer-screen counterpart of BalanceActivityProvider.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

public interface TransferActivityProvider {
    UserTransferActivity getTransferActivity();
}
