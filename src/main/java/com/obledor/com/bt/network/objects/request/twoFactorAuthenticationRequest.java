/*
 * Sends a list of AuthCredential objects under "ListAuthCredentials". The constructor stores the
 * list and then replaces each credential's password with the result of
 * FetchSecretTask.encryptPasswordInteractionID, so the objects the caller passed in are changed in
 * place. setAuthCredentialList stores a list without this step.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.security.FetchSecretTask;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class twoFactorAuthenticationRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("ListAuthCredentials")
    private List<AuthCredential> authCredentialList;

    public twoFactorAuthenticationRequest(List<ExtendedPropertie> extendedPropertieList, List<AuthCredential> authCredentialList) {
        super(extendedPropertieList);
        this.authCredentialList = authCredentialList;
        // Must run after the field is assigned, because lockPassword reads it. Building two
        // requests from the same list applies the transformation twice to the same objects.
        lockPassword();
    }

    private void lockPassword() {
        // A null or empty list skips the loop; a null element inside the list would throw
        // NullPointerException when getPassword is called on it.
        if (authCredentialList != null && !authCredentialList.isEmpty()) {
            for (AuthCredential authCredential : authCredentialList) {
                authCredential.setPassword(FetchSecretTask.encryptPasswordInteractionID(authCredential.getPassword()));
            }
        }
    }

    public List<AuthCredential> getAuthCredentialList() {
        return authCredentialList;
    }

    public void setAuthCredentialList(List<AuthCredential> authCredentialList) {
        this.authCredentialList = authCredentialList;
    }

}
