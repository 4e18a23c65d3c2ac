/*
 * Hook for extra steps to run after a vignette purchase.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

public interface AfterPurchaseExtraStepInterface {

    void performExtraStepsAfterPurchase();

}
