/*
 * Carries the identifying data for a registration request: username, account number, card number,
 * birth date and a credential-type code. The constructor passes the extended properties up to
 * RequestObject and stores the rest as given. Gson writes each field under its capitalized
 * @SerializedName key.
 */
package com.obledor.android.core.model.network.request.registration;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestRegistration extends RequestObject implements Serializable {

    private static final long serialVersionUID = -5100690805447706195L;

    @SerializedName("Username")
    private String username;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Held as a String, so no date format is checked or applied here; the text is sent as the
     * caller formats it.
     */
    @SerializedName("BirthDate")
    private String birthDate;

    /**
     * An integer code passed through unchanged; this class does not interpret it.
     */
    @SerializedName("AuthCredentialType")
    private Integer authCredentialType;

    /**
     * The first four arguments after the extended properties are all Strings, so passing them in
     * the wrong order compiles but sends, for example, a card number under AccountNumber.
     */
    public RequestRegistration(List<ExtendedPropertie> extendedProperties, String username, String accountNumber, String cardNumber, String birthDate, Integer authCredentialType) {
        super(extendedProperties);
        this.username = username;
        this.accountNumber = accountNumber;
        this.cardNumber = cardNumber;
        this.birthDate = birthDate;
        this.authCredentialType = authCredentialType;
    }

    public String getUsername() {
        return username;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public Integer getAuthCredentialType() {
        return authCredentialType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setAuthCredentialType(Integer authCredentialType) {
        this.authCredentialType = authCredentialType;
    }

    /**
     * Prints all five own fields in full, but not the superclass's extended properties.
     */
    @Override
    public String toString() {
        return "RequestRegistration{" +
                "username='" + username + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", authCredentialType=" + authCredentialType +
                '}';
    }
}
