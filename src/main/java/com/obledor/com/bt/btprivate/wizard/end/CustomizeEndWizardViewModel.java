/*
 * Finishes the wizard: it saves the current contract number, then asks the parent's wizard
 * navigation to advance.
 */
package com.obledor.com.bt.btprivate.wizard.end;

import com.obledor.com.bt.btprivate.wizard.WizardPageViewModel;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class CustomizeEndWizardViewModel extends WizardPageViewModel<CustomizeEndBind> {

    public void closeAction() {
        // Saved before the bind check, so the save happens even when there is no parent to
        // navigate.
        MobilePersistentData.getSingleton().saveCurrentContractNumberForWizard();
        if (bind == null) {
            return;
        }
        bind.getWizardNavigation().onNextOptionSelected();
    }

}
