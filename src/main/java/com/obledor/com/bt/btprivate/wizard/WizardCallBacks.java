/*
 * Host-facing events that WizardDialogFragment raises while the wizard runs and when it closes.
 */
package com.obledor.com.bt.btprivate.wizard;

public interface WizardCallBacks {

    void onFinishCreatingWizardDialogFragment();

    void onDialogClosed();

    void onProfilePictureUpdated();

    void onProductsUpdated();

}
