/*
 * Callback for a notifications save click, passing a hasObject flag.
 */
package com.obledor.com.bt.interfaces;

public interface NotificationsClickInterface {

    void onNotificationsSaveClick(boolean hasObject);
}
