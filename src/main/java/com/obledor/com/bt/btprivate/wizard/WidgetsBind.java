/*
 * Binding contract for the widgets page, adding nothing beyond WizardView's navigation accessor.
 */
package com.obledor.com.bt.btprivate.wizard;

public interface WidgetsBind extends WizardView {
}
