/*
 * Marks a parent fragment as the host that the final wizard page navigates through.
 */
package com.obledor.com.bt.btprivate.wizard.end;

import com.obledor.com.bt.btprivate.wizard.WizardView;

public interface CustomizeEndBind extends WizardView {

}
