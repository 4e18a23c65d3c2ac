/*
 * Callback with one no-argument method for closing a dialog.
 */
package com.obledor.com.bt.interfaces;

public interface DismissDialogInterface {

    void closeInterface();
}
