/*
 * Dialog callbacks for closing, and for deleting with a confirmation flag.
 */
package com.obledor.com.bt.interfaces;

public interface CloseDeleteGenericDialogInterface
{
    void closeInterface();

    void deleteItem(boolean confirmDelete);
}
