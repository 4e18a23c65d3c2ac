/*
 * Holds the body of a beneficiary lookup request: beneficiary IBAN, paying account, both
 * currencies, a flag for whether the beneficiary account is a BT account, and the beneficiary
 * country code. The constructor fills every field at once and hands the extended-property list to
 * RequestObject. Gson then writes each field under its @SerializedName key, so iban goes out as
 * "Iban". The setters let a caller change any field after construction, before serialization.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBtBeneficiaryShortName extends RequestObject {

    @SerializedName("Iban")
    @Expose
    private String iban;
    @SerializedName("SourceAccountNumber")
    @Expose
    private String sourceAccountNumber;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("BeneficiaryCurrency")
    @Expose
    private String beneficiaryCurrency;
    /**
     * Primitive boolean, so it is always present in the JSON and is false unless set.
     */
    @SerializedName("BeneficiaryIsBTAccount")
    @Expose
    private boolean beneficiaryIsBTAccount;
    @SerializedName("BeneficiaryCountryCode")
    @Expose
    private String beneficiaryCountryCode;

    /**
     * Arguments are stored in field declaration order. Five of them are Strings, so swapping two
     * still compiles and silently sends wrong values.
     */
    public RequestBtBeneficiaryShortName(List<ExtendedPropertie> extendedPropertie, String iban, String sourceAccountNumber, String currency, String beneficiaryCurrency, boolean beneficiaryIsBTAccount, String beneficiaryCountryCode) {
        super(extendedPropertie);
        this.iban = iban;
        this.sourceAccountNumber = sourceAccountNumber;
        this.currency = currency;
        this.beneficiaryCurrency = beneficiaryCurrency;
        this.beneficiaryIsBTAccount = beneficiaryIsBTAccount;
        this.beneficiaryCountryCode = beneficiaryCountryCode;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getSourceAccountNumber() {
        return sourceAccountNumber;
    }

    public void setSourceAccountNumber(String sourceAccountNumber) {
        this.sourceAccountNumber = sourceAccountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBeneficiaryCurrency() {
        return beneficiaryCurrency;
    }

    public void setBeneficiaryCurrency(String beneficiaryCurrency) {
        this.beneficiaryCurrency = beneficiaryCurrency;
    }

    public boolean isBeneficiaryIsBTAccount() {
        return beneficiaryIsBTAccount;
    }

    public void setBeneficiaryIsBTAccount(boolean beneficiaryIsBTAccount) {
        this.beneficiaryIsBTAccount = beneficiaryIsBTAccount;
    }

    public String getBeneficiaryCountryCode() {
        return beneficiaryCountryCode;
    }

    public void setBeneficiaryCountryCode(String beneficiaryCountryCode) {
        this.beneficiaryCountryCode = beneficiaryCountryCode;
    }
}
