/*
 * Carries a list of AuthCredential objects beside the BaseInput fields; the constructor sets the
 * list and the getter hands it out as is.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.List;

/**
 * Credentials of the second authentication factor. The model encrypts their passwords in place
 * before sending them.
 */
public class TwoFactorAuthenticationInput extends BaseInput {

    /**
     * The getter returns this same list object, so any change made to it or its elements through
     * the getter is seen by this input and by whoever built it.
     */
    private List<AuthCredential> authCredentials;

    public TwoFactorAuthenticationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties);
        this.authCredentials = authCredentials;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    /**
     * Prints the credential list through List.toString, which in turn uses each AuthCredential's
     * own toString.
     */
    @Override
    public String toString() {
        return "TwoFactorAuthenticationInput{" +
                "authCredentials=" + authCredentials +
                '}';
    }
}
