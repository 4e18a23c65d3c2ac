/*
 * Marker view contract a parent implements to host the welcome wizard step.
 */
package com.obledor.com.bt.btprivate.wizard.welcome;

import com.obledor.com.bt.btprivate.wizard.WizardView;

public interface WelcomeBind extends WizardView {
}
