/*
 * Listener that the username panel calls after each username text change.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

public interface UserNotifications {
    void notifyUserNameChanged();
}
