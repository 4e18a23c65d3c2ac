/*
 * Bundles a username and its list of AuthCredential objects with the component tag and extended
 * properties passed to BaseInput. It also holds an optional alias list of ExtendedProperty, which
 * only its setter can fill. No constructor takes headers.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.List;

public class LoginPresenterInput extends BaseInput {

    private String username;
    private List<AuthCredential> authCredentials;
    /**
     * Left null by the constructor, so callers must check for null or call
     * setAliasExtendedProperties before reading it.
     */
    private List<ExtendedProperty> aliasExtendedProperties;

    public LoginPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public String getUsername() {
        return username;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints the three fields of this class, using each list's own toString; values held by
        // BaseInput are not included.
        return "LoginPresenterInput{" +
                "username='" + username + '\'' +
                ", authCredentials=" + authCredentials +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
