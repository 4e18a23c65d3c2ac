/*
 * Callback with one no-argument method asking a picker dialog's implementer to apply changes.
 */
package com.obledor.com.bt.interfaces;

public interface PickerDialogInterface
{
    void applyChanges();
}
