/*
 * Any wizard host exposing the navigation object that pages call to move between steps.
 */
package com.obledor.com.bt.btprivate.wizard;

public interface WizardView {

    WizardNavigation getWizardNavigation();
}
