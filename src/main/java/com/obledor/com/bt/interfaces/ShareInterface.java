/*
 * Callback for closing the share menu, passing a hasObject flag.
 */
package com.obledor.com.bt.interfaces;

public interface ShareInterface {

    void onMenuShareClose(boolean hasObject);
}
