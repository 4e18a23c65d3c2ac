/*
 * Carries the full detail of one tax payment: the paying account, the tax and the receiving
 * institution. Every field is set at once through the constructor and can be changed through its
 * setter before Gson turns the object into JSON under the keys named on each field. Primitive
 * fields always appear in the output. Reference fields left null are skipped unless the Gson
 * instance serializes nulls.
 */
package com.obledor.com.bt.network.objects.request.ghiseul;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GhiseulPayTaxRequest extends RequestObject {

    /**
     * The list is kept by reference, so later changes the caller makes to it also show up here and
     * in the JSON.
     */
    @Expose
    @SerializedName("Errors")
    private List<String> errors;
    /**
     * A primitive, so it is written as true or false in every request and never left out.
     */
    @Expose
    @SerializedName("ShowOrderNumber")
    private boolean showordernumber;
    /**
     * The account IBAN and the account number are separate fields, and both are sent as given;
     * nothing here ties one to the other.
     */
    @Expose
    @SerializedName("AccountIban")
    private String accountiban;
    @Expose
    @SerializedName("AccountNumber")
    private String accountnumber;
    /**
     * Written in whatever date format the Gson instance is set up with, since no adapter is named
     * here.
     */
    @Expose
    @SerializedName("Date")
    private Date date;
    @Expose
    @SerializedName("OrderNumber")
    private String ordernumber;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * The JSON key is spelled exactly "Comission". Renaming the field leaves the key unchanged,
     * while editing the annotation changes what is sent.
     */
    @Expose
    @SerializedName("Comission")
    private String comission;
    @Expose
    @SerializedName("TaxName")
    private String taxname;
    /**
     * Two IBANs are sent, this one for the tax and a separate one for the institution. Both are
     * plain strings with no format check here.
     */
    @Expose
    @SerializedName("TaxIban")
    private String taxiban;
    @Expose
    @SerializedName("TaxCustomerNumber")
    private String taxcustomernumber;
    /**
     * Priority and institution code are ints, so a value that is not known still goes out as 0
     * rather than being left out.
     */
    @Expose
    @SerializedName("TaxPriority")
    private int taxpriority;
    @Expose
    @SerializedName("TaxCode")
    private String taxcode;
    /**
     * Unlike the commission, the amount is a BigDecimal, so Gson writes it as a JSON number with
     * its full scale; for example, 12.50 stays 12.50.
     */
    @Expose
    @SerializedName("TaxAmount")
    private BigDecimal taxamount;
    @Expose
    @SerializedName("InstitutionName")
    private String institutionname;
    @Expose
    @SerializedName("InstitutionMessage")
    private String institutionmessage;
    @Expose
    @SerializedName("InstitutionIBAN")
    private String institutioniban;
    @Expose
    @SerializedName("InstitutionCUI")
    private String institutioncui;
    @Expose
    @SerializedName("InstitutionCode")
    private int institutioncode;

    /**
     * Takes all nineteen values by position. Many neighbouring parameters are Strings, so passing
     * two of them in the wrong order still compiles. Nothing is passed to RequestObject, so its
     * no-argument constructor runs implicitly.
     */
    public GhiseulPayTaxRequest(List<String> errors, boolean showordernumber, String accountiban, String accountnumber, Date date, String ordernumber, String currency, String comission, String taxname, String taxiban, String taxcustomernumber, int taxpriority, String taxcode, BigDecimal taxamount, String institutionname, String institutionmessage, String institutioniban, String institutioncui, int institutioncode) {
        this.errors = errors;
        this.showordernumber = showordernumber;
        this.accountiban = accountiban;
        this.accountnumber = accountnumber;
        this.date = date;
        this.ordernumber = ordernumber;
        this.currency = currency;
        this.comission = comission;
        this.taxname = taxname;
        this.taxiban = taxiban;
        this.taxcustomernumber = taxcustomernumber;
        this.taxpriority = taxpriority;
        this.taxcode = taxcode;
        this.taxamount = taxamount;
        this.institutionname = institutionname;
        this.institutionmessage = institutionmessage;
        this.institutioniban = institutioniban;
        this.institutioncui = institutioncui;
        this.institutioncode = institutioncode;
    }

    public List<String> getErrors() {
        return errors;
    }

    /**
     * Replaces the list reference; passing null drops the "Errors" key from default Gson output.
     */
    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public boolean getShowordernumber() {
        return showordernumber;
    }

    public void setShowordernumber(boolean showordernumber) {
        this.showordernumber = showordernumber;
    }

    public String getAccountiban() {
        return accountiban;
    }

    public void setAccountiban(String accountiban) {
        this.accountiban = accountiban;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getComission() {
        return comission;
    }

    public void setComission(String comission) {
        this.comission = comission;
    }

    public String getTaxname() {
        return taxname;
    }

    public void setTaxname(String taxname) {
        this.taxname = taxname;
    }

    public String getTaxiban() {
        return taxiban;
    }

    public void setTaxiban(String taxiban) {
        this.taxiban = taxiban;
    }

    public String getTaxcustomernumber() {
        return taxcustomernumber;
    }

    public void setTaxcustomernumber(String taxcustomernumber) {
        this.taxcustomernumber = taxcustomernumber;
    }

    public int getTaxpriority() {
        return taxpriority;
    }

    public void setTaxpriority(int taxpriority) {
        this.taxpriority = taxpriority;
    }

    public String getTaxcode() {
        return taxcode;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }

    public BigDecimal getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    public String getInstitutionname() {
        return institutionname;
    }

    public void setInstitutionname(String institutionname) {
        this.institutionname = institutionname;
    }

    public String getInstitutionmessage() {
        return institutionmessage;
    }

    public void setInstitutionmessage(String institutionmessage) {
        this.institutionmessage = institutionmessage;
    }

    public String getInstitutioniban() {
        return institutioniban;
    }

    public void setInstitutioniban(String institutioniban) {
        this.institutioniban = institutioniban;
    }

    public String getInstitutioncui() {
        return institutioncui;
    }

    public void setInstitutioncui(String institutioncui) {
        this.institutioncui = institutioncui;
    }

    public int getInstitutioncode() {
        return institutioncode;
    }

    public void setInstitutioncode(int institutioncode) {
        this.institutioncode = institutioncode;
    }
}
