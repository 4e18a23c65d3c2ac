/*
 * Single callback with no arguments for a request to resend the SMS token.
 */
package com.obledor.com.bt.interfaces.transactions;

public interface ResendSmsTokenInterface {
    void onResendSmsToken();
}
