/*
 * Holds the JSON reply of a debits lookup as Gson-mapped objects. The envelope inherited from
 * ResponseObject carries status and error data. Its Result carries the service's own error and
 * response codes, an order number, totals, a list of Debit rows and a list of Amount rows. Each
 * JSON key is bound to a field through @SerializedName, so renaming a Java field is harmless but
 * changing a key string breaks the mapping. The setters and the constructor only store what they
 * are given, with no checks and no derived values.
 */
package com.obledor.com.bt.network.objects.responses.ghiseul;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class GhiseulGetDebitsResponse extends ResponseObject {

    /**
     * The whole payload sits under the Result key. When the reply has no such key, or the object
     * is built in code with a null argument, getResult returns null, so callers must check it
     * before reading any list or total.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Passes the eight envelope arguments unchanged to ResponseObject and stores result as given,
     * so a response can be built in code without JSON. No argument is validated.
     */
    public GhiseulGetDebitsResponse(ErrorObj errorObj, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String status, String errorMessage, ProgressObj progressObj, Boolean cancelApiCall, String message, Result result) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Result mixes primitive and reference fields, which decides what an absent key looks like.
     * Gson leaves ErrorCode, ResponseCode and TotalDebits at 0, while ErrorMessage, OrderNumber,
     * TotalAmountDebits and both lists stay null. A reply that omits ErrorCode therefore reads the
     * same as one that sends 0.
     */
    public static class Result {

        /**
         * This code comes from inside the Result object, not from the envelope, and nothing here
         * copies it into the inherited error fields.
         */
        @SerializedName("ErrorCode")
        @Expose
        private int errorCode;

        @SerializedName("ErrorMessage")
        @Expose
        private String errorMessage;

        /**
         * Amount rows are held with no link to the Debit rows, and nothing in this class matches
         * one list against the other.
         */
        @SerializedName("ListAmounts")
        @Expose
        private List<Amount> listAmounts;

        @SerializedName("ListDebits")
        @Expose
        private List<Debit> listDebits;

        @SerializedName("OrderNumber")
        @Expose
        private String orderNumber;

        @SerializedName("ResponseCode")
        @Expose
        private int responseCode;

        /**
         * BigDecimal keeps the decimal digits of the JSON number as sent, so 1250.75 stays 1250.75
         * instead of becoming the nearest binary double. The class does not check that this total
         * equals the sum of the Debit amounts.
         */
        @SerializedName("TotalAmountDebits")
        @Expose
        private BigDecimal totalAmountDebits;

        /**
         * A count sent by the service, not computed from listDebits. It reads 0 when the key is
         * absent, even if the list itself is present.
         */
        @SerializedName("TotalDebits")
        @Expose
        private int totalDebits;

        public BigDecimal getTotalAmountDebits() {
            return totalAmountDebits;
        }

        public void setTotalAmountDebits(BigDecimal totalAmountDebits) {
            this.totalAmountDebits = totalAmountDebits;
        }

        public int getTotalDebits() {
            return totalDebits;
        }

        public void setTotalDebits(int totalDebits) {
            this.totalDebits = totalDebits;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this Result.
         * Returns null when the ListAmounts key is missing.
         */
        public List<Amount> getListAmounts() {
            return listAmounts;
        }

        public void setListAmounts(List<Amount> listAmounts) {
            this.listAmounts = listAmounts;
        }

        public List<Debit> getListDebits() {
            return listDebits;
        }

        public void setListDebits(List<Debit> listDebits) {
            this.listDebits = listDebits;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

    }

    /**
     * Amount carries every value as a String, including Value, so any numeric use needs explicit
     * parsing by the caller. A missing key leaves the matching field null. The two Parent fields
     * and the two Table fields are stored side by side with no check linking them.
     */
    public static class Amount {

        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("Display")
        @Expose
        private String display;
        @SerializedName("EntityId")
        @Expose
        private String entityid;
        @SerializedName("Language")
        @Expose
        private String language;
        @SerializedName("ParentTableName")
        @Expose
        private String parenttablename;
        @SerializedName("ParentTableValue")
        @Expose
        private String parenttablevalue;
        @SerializedName("TableDescription")
        @Expose
        private String tabledescription;
        @SerializedName("TableName")
        @Expose
        private String tablename;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getParenttablevalue() {
            return parenttablevalue;
        }

        public void setParenttablevalue(String parenttablevalue) {
            this.parenttablevalue = parenttablevalue;
        }

        public String getParenttablename() {
            return parenttablename;
        }

        public void setParenttablename(String parenttablename) {
            this.parenttablename = parenttablename;
        }

        public String getTabledescription() {
            return tabledescription;
        }

        public void setTabledescription(String tabledescription) {
            this.tabledescription = tabledescription;
        }

        public String getTablename() {
            return tablename;
        }

        public void setTablename(String tablename) {
            this.tablename = tablename;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getEntityid() {
            return entityid;
        }

        public void setEntityid(String entityid) {
            this.entityid = entityid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * A single Debit row. Amount is a BigDecimal, so a missing key gives null, and callers adding
     * amounts must skip or reject null. EnableToPay, InstitutionCode and Priority are primitives
     * and read false or 0 when absent.
     */
    public static class Debit {

        @SerializedName("Amount")
        @Expose
        private BigDecimal amount;
        /**
         * A missing EnableToPay key reads as false, so such a row looks the same as one explicitly
         * marked not payable.
         */
        @SerializedName("EnableToPay")
        @Expose
        private boolean enabletopay;
        @SerializedName("GhiseulMessage")
        @Expose
        private String ghiseulmessage;
        /**
         * InstitutionCode is parsed as an int, so a JSON value with a fraction or beyond the int
         * range makes Gson fail the whole parse. The Institution string fields accept any text.
         */
        @SerializedName("InstitutionCode")
        @Expose
        private int institutioncode;
        @SerializedName("InstitutionCui")
        @Expose
        private String institutioncui;
        @SerializedName("InstitutionIban")
        @Expose
        private String institutioniban;
        @SerializedName("InstitutionMessage")
        @Expose
        private String institutionmessage;
        @SerializedName("InstitutionName")
        @Expose
        private String institutionname;
        /**
         * Priority is stored as sent. This class does not sort listDebits by it, so any ordering
         * by priority is up to the caller.
         */
        @SerializedName("Priority")
        @Expose
        private int priority;
        @SerializedName("TaxCode")
        @Expose
        private String taxcode;
        @SerializedName("TaxCustomNumber")
        @Expose
        private String taxcustomnumber;
        @SerializedName("TaxIban")
        @Expose
        private String taxiban;
        @SerializedName("TaxName")
        @Expose
        private String taxname;

        public boolean getEnabletopay() {
            return enabletopay;
        }

        public void setEnabletopay(boolean enabletopay) {
            this.enabletopay = enabletopay;
        }

        public String getTaxcustomnumber() {
            return taxcustomnumber;
        }

        public void setTaxcustomnumber(String taxcustomnumber) {
            this.taxcustomnumber = taxcustomnumber;
        }

        public String getTaxiban() {
            return taxiban;
        }

        public void setTaxiban(String taxiban) {
            this.taxiban = taxiban;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getTaxname() {
            return taxname;
        }

        public void setTaxname(String taxname) {
            this.taxname = taxname;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getTaxcode() {
            return taxcode;
        }

        public void setTaxcode(String taxcode) {
            this.taxcode = taxcode;
        }

        public String getGhiseulmessage() {
            return ghiseulmessage;
        }

        public void setGhiseulmessage(String ghiseulmessage) {
            this.ghiseulmessage = ghiseulmessage;
        }

        public String getInstitutioncui() {
            return institutioncui;
        }

        public void setInstitutioncui(String institutioncui) {
            this.institutioncui = institutioncui;
        }

        public String getInstitutioniban() {
            return institutioniban;
        }

        public void setInstitutioniban(String institutioniban) {
            this.institutioniban = institutioniban;
        }

        public String getInstitutionmessage() {
            return institutionmessage;
        }

        public void setInstitutionmessage(String institutionmessage) {
            this.institutionmessage = institutionmessage;
        }

        public String getInstitutionname() {
            return institutionname;
        }

        public void setInstitutionname(String institutionname) {
            this.institutionname = institutionname;
        }

        public int getInstitutioncode() {
            return institutioncode;
        }

        public void setInstitutioncode(int institutioncode) {
            this.institutioncode = institutioncode;
        }

    }

}
