/*
 * Host contract for the customize-experience page, adding a save notification to wizard
 * navigation.
 */
package com.obledor.com.bt.btprivate.wizard.customizeexperience;

import com.obledor.com.bt.btprivate.wizard.WizardView;

public interface CustomizeExperienceBind extends WizardView {
    void onCustomizeAccountsSave();
}
