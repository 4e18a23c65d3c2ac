/*
 * Mutable settings for one biometric credential type. The type is fixed when the object is built,
 * while the active, default and locked flags can be changed through setters. Every field is an
 * enum or a boolean, so Java serialization of the whole object works.
 */
package com.obledor.android.core.features.presenters.biometric.objects;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;

/**
 * The state of one biometric credential on this device: whether it is active, the default login
 * credential, and locked.
 */
public class BiometricSettingsItem implements Serializable {

    /**
     * Has no setter, so an item stays tied to the credential type given to the constructor.
     */
    private CredentialType biometricType;
    private boolean active;
    private boolean isDefault;
    private boolean locked;

    public BiometricSettingsItem(CredentialType biometricType, boolean active, boolean isDefault, boolean locked) {
        this.biometricType = biometricType;
        this.active = active;
        this.isDefault = isDefault;
        this.locked = locked;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
