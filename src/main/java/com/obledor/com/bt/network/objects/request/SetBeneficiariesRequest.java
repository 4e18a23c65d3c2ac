/*
 * Holds a beneficiary record to send: ids, alias, name, IBAN, dates, fiscal code, active flag,
 * currency, and bank and address details. No constructor is declared, so an instance starts with
 * null Strings, beneficiaryId 0 and active false, and callers fill it through setters. The class
 * has no getters. Gson reads the fields by reflection and writes them under their @SerializedName
 * keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetBeneficiariesRequest extends RequestObject {

    /**
     * Primitive int, so a beneficiary that was never given an id is sent as 0 rather than omitted.
     */
    @Expose
    @SerializedName("BeneficiaryID")
    private int beneficiaryId;
    @Expose
    @SerializedName("CustomerID")
    private String customerId;
    @Expose
    @SerializedName("Alias")
    private String alias;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("Iban")
    private String iban;
    /**
     * Dates are plain Strings that this class neither parses nor formats; the text is sent exactly
     * as set.
     */
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;
    @Expose
    @SerializedName("ChangedDate")
    private String changedDate;
    @Expose
    @SerializedName("FiscalCode")
    private String fiscalCode;
    /**
     * Primitive boolean: sent as false unless setActive(true) is called.
     */
    @Expose
    @SerializedName("Active")
    private boolean active;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("BanksCountry")
    private String banksCountry;
    /**
     * SWIFT code, bank name, routing transit, address and country each have their own setter, and
     * this class requires none of them. Any left unset stay null and are omitted by default.
     */
    @Expose
    @SerializedName("SWIFTCode")
    private String swiftCode;
    @Expose
    @SerializedName("BeneficiaryBankName")
    private String beneficiaryBankName;
    @Expose
    @SerializedName("RoutingTransit")
    private String routingTransit;
    @Expose
    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;
    @Expose
    @SerializedName("BeneficiaryCountry")
    private String beneficiaryCountry;

    public void setBeneficiaryId(int beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setChangedDate(String changedDate) {
        this.changedDate = changedDate;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBanksCountry(String banksCountry) {
        this.banksCountry = banksCountry;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public void setBeneficiaryBankName(String beneficiaryBankName) {
        this.beneficiaryBankName = beneficiaryBankName;
    }

    public void setRoutingTransit(String routingTransit) {
        this.routingTransit = routingTransit;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryCountry(String beneficiaryCountry) {
        this.beneficiaryCountry = beneficiaryCountry;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }
}
