/*
 * Read-only view of an error: a tag and the message to display.
 */
package com.obledor.com.bt.network.errorHandling;

public interface OnErrorReceived {
    String getTag();
    String getErrorMessage();
}
