/*
 * Adds two-factor result callbacks to the SMS authentication view contract.
 */
package com.obledor.com.bt.network.views;

public interface TwoFactorAuthenticationView extends TransactionSmsAuthenticationView {

    void onTwoFactorAuthenticationSuccess(boolean state);

    void onTwoFactorAuthenticationFailed(String message);
}
