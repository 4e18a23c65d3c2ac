/*
 * Callback with one no-argument method for cancelling password recovery.
 */
package com.obledor.com.bt.interfaces;

public interface PasswordRecoveryCancelInterface {

    void actionCancel();
}
