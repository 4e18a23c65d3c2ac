/*
 * Callback with one no-argument method for closing a generic dialog.
 */
package com.obledor.com.bt.interfaces;

public interface CloseGenericDialogInterface
{
    void closeInterface();
}
