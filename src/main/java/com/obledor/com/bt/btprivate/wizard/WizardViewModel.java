/*
 * Holds the wizard's current step as LiveData and moves it when navigation choices arrive;
 * WizardDialogFragment observes this value to swap pages and close. It starts at WELCOME and
 * serves as the WizardNavigation handed to pages.
 */
package com.obledor.com.bt.btprivate.wizard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.com.bt.mvvm.BaseViewModel;

public class WizardViewModel extends BaseViewModel implements WizardNavigation {
    /**
     * Set right after the welcome page loads; navigation treats it like WELCOME.
     */
    public static final int DIALOG_CREATED = -1;

    public static final int WELCOME = 0;
    public static final int PROFILE_PICTURE = 1;
    public static final int CUSTOMIZE_PRODUCTS = 2;
    public static final int WIDGET = 3;
    public static final int CUSTOMIZE_END = 4;
    public static final int CLOSE_DIALOG = 5;

    private MutableLiveData<Integer> wizardState;

    public WizardViewModel(){
        wizardState = new MutableLiveData<>();
        wizardState.setValue(WELCOME);
    }

    public LiveData<Integer> getWizardState() {
        return wizardState;
    }

    /**
     * Uses setValue, so callers must be on the main thread, and observers are notified
     * synchronously.
     */
    public void setWizardState(Integer timeValue){
        wizardState.setValue(timeValue);
    }

    @Override
    public void onNextOptionSelected() {
        // Next from CLOSE_DIALOG or an unknown value changes nothing.
        if (wizardState.getValue() == null) return;
        switch (wizardState.getValue()){
            case DIALOG_CREATED:
            case WELCOME:
                wizardState.setValue(PROFILE_PICTURE);
                break;
            case PROFILE_PICTURE:
                wizardState.setValue(CUSTOMIZE_PRODUCTS);
                break;
            case CUSTOMIZE_PRODUCTS:
                wizardState.setValue(WIDGET);
                break;
            case WIDGET:
                wizardState.setValue(CUSTOMIZE_END);
                break;
            case CUSTOMIZE_END:
                wizardState.setValue(CLOSE_DIALOG);
                break;
        }
    }

    @Override
    public void onLaterOptionSelected() {
        // Later jumps to the end page from any step, for example from PROFILE_PICTURE (1) straight
        // to CUSTOMIZE_END (4), skipping the product and widget pages.
        wizardState.setValue(CUSTOMIZE_END);
    }

    public WizardNavigation getWizardNavigation(){
        return this;
    }
}
