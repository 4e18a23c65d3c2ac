/*
 * Holds the state and actions of the welcome step. It reads the first name once when created, and
 * it forwards start and later choices to the bound parent's navigation.
 */
package com.obledor.com.bt.btprivate.wizard.welcome;

import com.obledor.com.bt.btprivate.wizard.WizardPageViewModel;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class WelcomeWizardViewModel extends WizardPageViewModel<WelcomeBind> {

    String firstName;

    public WelcomeWizardViewModel() {
        firstName = MobilePersistentData.getSingleton().getCustomerFirstNameWizard();
    }

    public String getFirstName() {
        return firstName;
    }

    public void startCustomizeExperience() {
        // No parent is bound yet, or the parent lacks WelcomeBind, so the tap is ignored.
        if (bind == null) {
            return;
        }
        bind.getWizardNavigation().onNextOptionSelected();
    }

    public void later() {
        // Same guard as startCustomizeExperience.
        if (bind == null) {
            return;
        }
        bind.getWizardNavigation().onLaterOptionSelected();
    }

}
