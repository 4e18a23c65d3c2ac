/*
 * Callback with one no-argument method requesting that the SMS token be resent.
 */
package com.obledor.com.bt.interfaces;

public interface ResendSmsTokenInterface {

    void onResendSmsToken();
}
