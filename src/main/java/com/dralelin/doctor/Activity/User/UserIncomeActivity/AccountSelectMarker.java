/*
 * Empty marker interface, declaring no methods, that BankItemClickHandler implements.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

public interface AccountSelectMarker {
}
