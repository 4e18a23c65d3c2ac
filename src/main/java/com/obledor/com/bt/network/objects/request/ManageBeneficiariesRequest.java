/*
 * Carries the data of one beneficiary record: two identifiers, alias and name, IBAN, currency,
 * bank, routing and SWIFT details, address, country, fiscal code, two date strings and two Boolean
 * flags. There is no explicit constructor, so the compiler-supplied one calls RequestObject's
 * no-argument constructor and leaves every field null. Callers fill the fields through setters.
 * Each field is a String or a boxed type, so Gson with default settings writes only the fields
 * that were set. This lets one class send different subsets of the data.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageBeneficiariesRequest extends RequestObject {

    /**
     * Both dates are opaque strings; the class neither parses nor compares them.
     */
    @SerializedName("ChangedDate")
    @Expose
    private String changedDate;

    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    /**
     * A Boolean rather than a boolean, so it has three states: true, false and null, and null is
     * left out of the JSON.
     */
    @SerializedName("Active")
    @Expose
    private Boolean active;
    @SerializedName("Alias")
    @Expose
    private String alias;
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("Iban")
    @Expose
    private String iban;
    /**
     * BeneficiaryID is a Long while CustomerID is a String, so the two identifiers are not
     * interchangeable even when both look numeric.
     */
    @SerializedName("BeneficiaryID")
    @Expose
    private Long beneficiaryID;
    @SerializedName("CustomerID")
    @Expose
    private String customerID;

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("BanksCountry")
    @Expose
    private String banksCountry;

    /**
     * Routing and SWIFT values are plain strings with no format check here.
     */
    @SerializedName("RoutingTransit")
    @Expose
    private String routingTransit;

    /**
     * Independent of Active; setting one flag never changes the other.
     */
    @SerializedName("SaveBeneficiary")
    @Expose
    private Boolean saveBeneficiary;

    /**
     * The field name starts with a lowercase s, but the JSON key comes from the annotation, so
     * renaming the field does not change what is sent.
     */
    @SerializedName("SWIFTCode")
    @Expose
    private String sWIFTCode;

    @SerializedName("BeneficiaryBankName")
    @Expose
    private String beneficiaryBankName;

    @SerializedName("BeneficiaryAddress")
    @Expose
    private String beneficiaryAddress;

    @SerializedName("BeneficiaryCountry")
    @Expose
    private String beneficiaryCountry;

    /**
     * The fiscal code is sent verbatim and is not validated in this class.
     */
    @SerializedName("FiscalCode")
    @Expose
    private String fiscalCode;

    public Boolean getSaveBeneficiary() {
        return saveBeneficiary;
    }

    public void setSaveBeneficiary(Boolean saveBeneficiary) {
        this.saveBeneficiary = saveBeneficiary;
    }

    public Long getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(Long beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(String changedDate) {
        this.changedDate = changedDate;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBanksCountry() {
        return banksCountry;
    }

    public void setBanksCountry(String banksCountry) {
        this.banksCountry = banksCountry;
    }

    /**
     * The accessor pair keeps the capitals of the field, giving getSWIFTCode and setSWIFTCode.
     */
    public String getSWIFTCode() {
        return sWIFTCode;
    }

    public void setSWIFTCode(String sWIFTCode) {
        this.sWIFTCode = sWIFTCode;
    }

    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public void setBeneficiaryBankName(String beneficiaryBankName) {
        this.beneficiaryBankName = beneficiaryBankName;
    }

    public String getRoutingTransit() {
        return routingTransit;
    }

    public void setRoutingTransit(String routingTransit) {
        this.routingTransit = routingTransit;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public String getBeneficiaryCountry() {
        return beneficiaryCountry;
    }

    public void setBeneficiaryCountry(String beneficiaryCountry) {
        this.beneficiaryCountry = beneficiaryCountry;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }
}
