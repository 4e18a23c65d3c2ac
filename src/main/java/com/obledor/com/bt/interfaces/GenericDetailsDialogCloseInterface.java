/*
 * Callback with one no-argument method announcing that a generic details dialog closed.
 */
package com.obledor.com.bt.interfaces;

public interface GenericDetailsDialogCloseInterface {
    void onGenericDetailsDialogClose();
}
