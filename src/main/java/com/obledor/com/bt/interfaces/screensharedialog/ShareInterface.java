/*
 * Called when a share menu closes, with a flag for a file share.
 */
package com.obledor.com.bt.interfaces.screensharedialog;

public interface ShareInterface {
    public void onMenuShareClose(boolean isFile);
}
