/*
 * Callback with one no-argument method asking the implementer to apply the multi-selection.
 */
package com.obledor.com.bt.interfaces;

public interface MultiSelectionPickerInterface
{
    void applySelection();
}
