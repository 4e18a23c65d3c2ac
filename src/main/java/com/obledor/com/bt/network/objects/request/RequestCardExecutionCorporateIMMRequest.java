/*
 * Holds the fields of a corporate card request body: delivery branch, contact phone, card type,
 * company and holder details, account, currency, terms acceptance, fee, and two numeric choices.
 * No constructor is declared, so instances start empty through the implicit no-arg constructor,
 * which runs RequestObject's no-arg constructor. Callers fill fields through setters before Gson
 * writes them under their @SerializedName keys. The two nested enums supply, through getId, the
 * ints stored in whoissuecardvalue and wantpickupcardvalue.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class RequestCardExecutionCorporateIMMRequest extends RequestObject implements Serializable {
    @Expose
    @SerializedName(value = "DeliveryBranchID")
    private String deliverybranchid;
    @Expose
    @SerializedName(value = "DeliveryBranch")
    private String deliverybranch;
    @Expose
    @SerializedName(value = "PhoneNumber")
    private String phonenumber;
    @Expose
    @SerializedName(value = "CardTypeName")
    private String cardtypename;
    @Expose
    @SerializedName(value = "CardTypeID")
    private String cardtypeid;
    @Expose
    @SerializedName(value = "CardType")
    private String cardtype;
    @Expose
    @SerializedName(value = "CompanyAddress")
    private String companyaddress;
    @Expose
    @SerializedName(value = "CompanyName")
    private String companyname;
    @Expose
    @SerializedName(value = "CarPlate")
    private String carplate;
    /**
     * The holder CNP goes out as a plain String; no format check happens in this class.
     */
    @Expose
    @SerializedName(value = "HolderCNP")
    private String holdercnp;
    @Expose
    @SerializedName(value = "HolderName")
    private String holdername;
    @Expose
    @SerializedName(value = "AccountNumber")
    private String accountnumber;
    /**
     * Primitive boolean: it defaults to false and is always serialized, so a request where it was
     * never set reports the terms as not accepted.
     */
    @Expose
    @SerializedName(value = "TermsAndConditions")
    private boolean termsandconditions;
    @Expose
    @SerializedName(value = "Currency")
    private String currency;
    /**
     * Stores WhoIssueCardEnum.getId() rather than the enum, so the JSON carries a bare number; for
     * example, ONCAR gives 2. Left unset, it is 0, the same as FORME.
     */
    @Expose
    @SerializedName(value = "WhoIssueCardValue")
    private int whoissuecardvalue;
    /**
     * Same scheme with WantPickUpCardEnum: 0 for BTUNIT and 1 for COMPANYADDRESS. Left unset, it
     * is 0.
     */
    @Expose
    @SerializedName(value = "WantPickUpCardValue")
    private int wantpickupcardvalue;
    /**
     * BigDecimal keeps the fee exact, and Gson writes it as a JSON number. A null fee is left out
     * unless the Gson instance serializes nulls.
     */
    @Expose
    @SerializedName(value = "CardFee")
    private BigDecimal cardFee;

    public BigDecimal getCardFee() {
        return cardFee;
    }

    public void setCardFee(BigDecimal cardFee) {
        this.cardFee = cardFee;
    }

    public int getWantpickupcardvalue() {
        return wantpickupcardvalue;
    }

    public void setWantpickupcardvalue(int wantpickupcardvalue) {
        this.wantpickupcardvalue = wantpickupcardvalue;
    }

    public int getWhoissuecardvalue() {
        return whoissuecardvalue;
    }

    public void setWhoissuecardvalue(int whoissuecardvalue) {
        this.whoissuecardvalue = whoissuecardvalue;
    }

    public boolean isTermsandconditions() {
        return termsandconditions;
    }

    public void setTermsandconditions(boolean termsandconditions) {
        this.termsandconditions = termsandconditions;
    }

    public String getDeliverybranchid() {
        return deliverybranchid;
    }

    public void setDeliverybranchid(String deliverybranchid) {
        this.deliverybranchid = deliverybranchid;
    }

    public String getDeliverybranch() {
        return deliverybranch;
    }

    public void setDeliverybranch(String deliverybranch) {
        this.deliverybranch = deliverybranch;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getCardtypename() {
        return cardtypename;
    }

    public void setCardtypename(String cardtypename) {
        this.cardtypename = cardtypename;
    }

    public String getCardtypeid() {
        return cardtypeid;
    }

    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCarplate() {
        return carplate;
    }

    public void setCarplate(String carplate) {
        this.carplate = carplate;
    }

    public String getHoldercnp() {
        return holdercnp;
    }

    public void setHoldercnp(String holdercnp) {
        this.holdercnp = holdercnp;
    }

    public String getHoldername() {
        return holdername;
    }

    public void setHoldername(String holdername) {
        this.holdername = holdername;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    /**
     * Each constant carries an explicit id, so reordering the constants does not change the
     * numbers sent.
     */
    public enum WhoIssueCardEnum {
        FORME(0),
        FOREMPLOYEE(1),
        ONCAR(2);
        private int id;

        WhoIssueCardEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Each enum constant is a single instance, so setId changes the id that every later getId
         * call on that constant returns, across the whole process.
         */
        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Maps each pick-up choice to its explicit numeric id.
     */
    public enum WantPickUpCardEnum {
        BTUNIT(0),
        COMPANYADDRESS(1);
        private int id;

        WantPickUpCardEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
