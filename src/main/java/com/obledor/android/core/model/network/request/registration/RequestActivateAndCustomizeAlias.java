/*
 * Carries the data for activating an alias and replacing it with a customized one. It holds the
 * current and new alias, a credential-type code, a list of security answers, a security image
 * string and an alias type code. The constructor passes the extended properties up to
 * RequestObject and stores the six fields as given, with no checks. Gson writes each field under
 * its @SerializedName key.
 */
package com.obledor.android.core.model.network.request.registration;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestActivateAndCustomizeAlias extends RequestObject implements Serializable {

    private static final long serialVersionUID = 1650203576013652859L;

    @SerializedName("CurrentAlias")
    private String currentAlias;

    /**
     * Sent next to CurrentAlias under its own key; nothing here checks that the new alias differs
     * from the current one.
     */
    @SerializedName("NewAlias")
    private String newAlias;

    /**
     * An integer code passed through untouched; its meaning lives outside this class.
     */
    @SerializedName("AuthCredentialType")
    private Integer authCredentialType;

    /**
     * The caller's list is kept by reference, not copied, and may be null or empty.
     */
    @SerializedName("SecurityAnswers")
    private List<SecurityAnswer> securityAnswers;

    /**
     * Kept as an opaque String and sent as given.
     */
    @SerializedName("SecurityImage")
    private String securityImage;

    @SerializedName("AliasType")
    private Integer aliasType;

    /**
     * currentAlias and newAlias are adjacent Strings, so swapping them compiles but activates and
     * names the wrong alias.
     */
    public RequestActivateAndCustomizeAlias(List<ExtendedPropertie> extendedProperties, String currentAlias, String newAlias, Integer authCredentialType, List<SecurityAnswer> securityAnswers, String securityImage, Integer aliasType) {
        super(extendedProperties);
        this.currentAlias = currentAlias;
        this.newAlias = newAlias;
        this.authCredentialType = authCredentialType;
        this.securityAnswers = securityAnswers;
        this.securityImage = securityImage;
        this.aliasType = aliasType;
    }

    public String getCurrentAlias() {
        return currentAlias;
    }

    public String getNewAlias() {
        return newAlias;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public String getSecurityImage() {
        return securityImage;
    }

    public Integer getAliasType() {
        return aliasType;
    }

    public void setCurrentAlias(String currentAlias) {
        this.currentAlias = currentAlias;
    }

    public void setNewAlias(String newAlias) {
        this.newAlias = newAlias;
    }

    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    public void setSecurityImage(String securityImage) {
        this.securityImage = securityImage;
    }

    public void setAliasType(Integer aliasType) {
        this.aliasType = aliasType;
    }

    /**
     * Prints every own field, the security answers through their own toString, but not the
     * inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestActivateAndCustomizeAlias{" +
                "currentAlias='" + currentAlias + '\'' +
                ", newAlias='" + newAlias + '\'' +
                ", authCredentialType=" + authCredentialType +
                ", securityAnswers=" + securityAnswers +
                ", securityImage='" + securityImage + '\'' +
                ", aliasType=" + aliasType +
                '}';
    }
}
