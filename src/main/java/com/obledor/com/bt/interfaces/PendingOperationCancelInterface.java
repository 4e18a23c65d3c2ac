/*
 * Callback with one no-argument method for cancelling a pending operation at step 2.
 */
package com.obledor.com.bt.interfaces;

public interface PendingOperationCancelInterface {

    void onCancelOperationFragmentStep2();
}
