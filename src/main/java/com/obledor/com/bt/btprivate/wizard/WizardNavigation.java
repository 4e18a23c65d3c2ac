/*
 * Lets wizard pages advance one step or choose to finish later.
 */
package com.obledor.com.bt.btprivate.wizard;

public interface WizardNavigation {
    void onNextOptionSelected();
    void onLaterOptionSelected();
}
