/*
 * Holds the values needed to create a money transfer. These cover the beneficiary's country and
 * location, the name and contact details, the origin and destination currencies, and the send,
 * fee, received and total amounts. They also include the rate, the source account, promotion data,
 * a message for the beneficiary, and a test question with its answer. The class declares no
 * constructor, so it is built empty and filled one field at a time through setters. Gson writes
 * each field under its annotated key, nothing is checked or computed, and any field left unset
 * stays null.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * With no declared constructor, the class gets Java's default one, which calls RequestObject's
 * no-argument constructor and supplies no extended properties.
 */
public class WesternUnionSendMoneyCreationRequest extends RequestObject {

    @Expose
    @SerializedName("BeneficiaryNameCountry")
    private String beneficiarynamecountry;
    @Expose
    @SerializedName("BeneficiaryCodeCountry")
    private String beneficiarycodecountry;
    @Expose
    @SerializedName("AccountName")
    private String accountname;
    @Expose
    @SerializedName("FirstName")
    private String firstname;
    @Expose
    @SerializedName("LastName")
    private String lastname;
    @Expose
    @SerializedName("PhoneNumber")
    private String phonenumber;
    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * Sent under the key OriginalCurrency, unlike the OriginatingCurrency key used by the fee and
     * currency requests in this package; the key, not the field name, is what goes on the wire.
     */
    @Expose
    @SerializedName("OriginalCurrency")
    private String originalcurrency;
    @Expose
    @SerializedName("OriginatingCountryCode")
    private String originatingcountrycode;
    @Expose
    @SerializedName("DestinationCurrency")
    private String destinationcurrency;
    /**
     * Each amount is a separate BigDecimal and none is derived from another here, so totalamount,
     * for instance, is sent exactly as the caller set it, whether or not it matches the other
     * amounts.
     */
    @Expose
    @SerializedName("SendAmount")
    private BigDecimal sendamount;
    @Expose
    @SerializedName("MoneyTransferFee")
    private BigDecimal moneytransferfee;
    @Expose
    @SerializedName("ReceivedAmount")
    private BigDecimal receivedamount;
    /**
     * The rate is a String, unlike the amounts, so it is sent as a JSON string and cannot be used
     * in arithmetic without parsing.
     */
    @Expose
    @SerializedName("Rate")
    private String rate;
    /**
     * The annotation strings are the wire keys: changing MessegeFee or the Benecificary keys below
     * changes what is sent, while renaming only the Java fields does not.
     */
    @Expose
    @SerializedName("MessegeFee")
    private BigDecimal messegefee;
    @Expose
    @SerializedName("TotalAmount")
    private BigDecimal totalamount;
    @Expose
    @SerializedName("SourceAccount")
    private String sourceaccount;
    @Expose
    @SerializedName("PromotionCode")
    private String promotioncode;
    /**
     * promotionsapplied is a BigDecimal amount, while promotioncode is a text code; each stays
     * null unless its setter is called.
     */
    @Expose
    @SerializedName("PromotionsApplied")
    private BigDecimal promotionsapplied;
    @Expose
    @SerializedName("MessageBeneficiary")
    private String messagebeneficiary;
    /**
     * The question and answer are independent fields; nothing here requires one to be set when the
     * other is.
     */
    @Expose
    @SerializedName("TestQuestion")
    private String testquestion;
    @Expose
    @SerializedName("TestAnswer")
    private String testanswer;
    /**
     * Beneficiary state code, state name and city add to the two country fields at the top; under
     * Gson's default settings, any left null is omitted from the JSON.
     */
    @Expose
    @SerializedName("BenecificaryStateCode")
    private String benecificarystatecode;
    @Expose
    @SerializedName("BenecificaryStateName")
    private String benecificarystatename;
    @Expose
    @SerializedName("BenecificaryCity")
    private String benecificarycity;

    /**
     * Each getter and setter reads or assigns one field with no checks, so calling order does not
     * matter and a later call simply overwrites an earlier one.
     */
    public String getBenecificarystatecode() {
        return benecificarystatecode;
    }

    public void setBenecificarystatecode(String benecificarystatecode) {
        this.benecificarystatecode = benecificarystatecode;
    }

    public String getBenecificarystatename() {
        return benecificarystatename;
    }

    public void setBenecificarystatename(String benecificarystatename) {
        this.benecificarystatename = benecificarystatename;
    }

    public String getBenecificarycity() {
        return benecificarycity;
    }

    public void setBenecificarycity(String benecificarycity) {
        this.benecificarycity = benecificarycity;
    }

    public BigDecimal getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(BigDecimal totalamount) {
        this.totalamount = totalamount;
    }

    public String getTestanswer() {
        return testanswer;
    }

    public void setTestanswer(String testanswer) {
        this.testanswer = testanswer;
    }

    public String getTestquestion() {
        return testquestion;
    }

    public void setTestquestion(String testquestion) {
        this.testquestion = testquestion;
    }

    public String getMessagebeneficiary() {
        return messagebeneficiary;
    }

    public void setMessagebeneficiary(String messagebeneficiary) {
        this.messagebeneficiary = messagebeneficiary;
    }

    public String getPromotioncode() {
        return promotioncode;
    }

    public void setPromotioncode(String promotioncode) {
        this.promotioncode = promotioncode;
    }

    public BigDecimal getPromotionsapplied() {
        return promotionsapplied;
    }

    public void setPromotionsapplied(BigDecimal promotionsapplied) {
        this.promotionsapplied = promotionsapplied;
    }

    public BigDecimal getMessegefee() {
        return messegefee;
    }

    public void setMessegefee(BigDecimal messegefee) {
        this.messegefee = messegefee;
    }

    public BigDecimal getMoneytransferfee() {
        return moneytransferfee;
    }

    public void setMoneytransferfee(BigDecimal moneytransferfee) {
        this.moneytransferfee = moneytransferfee;
    }

    public BigDecimal getSendamount() {
        return sendamount;
    }

    public void setSendamount(BigDecimal sendamount) {
        this.sendamount = sendamount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public BigDecimal getReceivedamount() {
        return receivedamount;
    }

    public void setReceivedamount(BigDecimal receivedamount) {
        this.receivedamount = receivedamount;
    }

    public String getSourceaccount() {
        return sourceaccount;
    }

    public void setSourceaccount(String sourceaccount) {
        this.sourceaccount = sourceaccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getDestinationcurrency() {
        return destinationcurrency;
    }

    public void setDestinationcurrency(String destinationcurrency) {
        this.destinationcurrency = destinationcurrency;
    }

    public String getOriginalcurrency() {
        return originalcurrency;
    }

    public void setOriginalcurrency(String originalcurrency) {
        this.originalcurrency = originalcurrency;
    }

    public String getBeneficiarycodecountry() {
        return beneficiarycodecountry;
    }

    public void setBeneficiarycodecountry(String beneficiarycodecountry) {
        this.beneficiarycodecountry = beneficiarycodecountry;
    }

    public String getBeneficiarynamecountry() {
        return beneficiarynamecountry;
    }

    public void setBeneficiarynamecountry(String beneficiarynamecountry) {
        this.beneficiarynamecountry = beneficiarynamecountry;
    }

    public String getOriginatingcountrycode() {
        return originatingcountrycode;
    }

    public void setOriginatingcountrycode(String originatingcountrycode) {
        this.originatingcountrycode = originatingcountrycode;
    }
}
