/*
 * Holds a username and its authentication credentials as input for the password recovery
 * presenter, on top of BaseInput's tag, extended properties and optional parameters. The
 * no-argument constructor leaves username null and the credentials empty, while the other two take
 * both values directly.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PasswordRecoveryPresenterInput extends BaseInput {

    private String username;
    /**
     * Starts as an empty list, so an instance built with the no-argument constructor returns a
     * non-null list; the other constructors and the setter replace it with whatever list they are
     * given, null included.
     */
    private List<AuthCredential> authCredentials = new ArrayList<>();

    public PasswordRecoveryPresenterInput() {
    }

    public PasswordRecoveryPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username, List<AuthCredential> authCredentials) {

        super(componentTag, extendedProperties);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    public PasswordRecoveryPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String username, List<AuthCredential> authCredentials) {

        super(componentTag, extendedProperties, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "PasswordRecoveryPresenterInput{" +
                "username='" + username + '\'' +
                ", authCredentials=" + authCredentials +
                '}';
    }
}
