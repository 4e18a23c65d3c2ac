/*
 * Maps a JSON reply into plain beans through Gson annotations: the top-level response keeps the
 * envelope fields in ResponseObject and adds one "Result" object. Result holds a fee, a list of
 * rounding multiples typed from RoundUpGetAccountResponse, a resource list, and a
 * Roundupaccountdetails object that in turn lists AvailableAccounts entries. Every getter and
 * setter reads or writes exactly one field and computes nothing, so any rule on the values lies
 * with the code that fills or reads them. Availableroundingmultiples is a separate flat bean of
 * nine string fields describing a table entry.
 */
package com.obledor.com.bt.network.objects.responses.roundup;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RoundUpModifyInfoResponse extends ResponseObject {

    /**
     * Forwards every envelope value to ResponseObject unchanged; result stays null here until
     * setResult or Gson fills it.
     */
    public RoundUpModifyInfoResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String requestId, String sessionId, ProgressObj progress, Boolean success, String responseVersion) {
        super(error, messages, meta, requestId, sessionId, progress, success, responseVersion);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Filled from the "Result" key; when the key is absent or null the field stays null, so
     * callers of getResult must check before reading nested details.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * One account entry from the "AvailableAccounts" array. It implements Serializable, so every
     * field type here (String, boolean, BigDecimal) must stay serializable when fields are added.
     */
    public static class AvailableAccounts implements Serializable {

        @Expose
        @SerializedName("Currency")
        private String currency;
        @Expose
        @SerializedName("AccountName")
        private String accountname;
        @Expose
        @SerializedName("AccountIban")
        private String accountiban;
        /**
         * Primitive field: a missing key or a JSON null leaves it false, because Gson skips null
         * values for primitives.
         */
        @Expose
        @SerializedName("IsEnabled")
        private boolean isenabled;
        /**
         * BigDecimal keeps the exact decimal text, so "0.10" parses with scale 2; compare values
         * with compareTo, since new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false.
         */
        @Expose
        @SerializedName("RoundingMultiple")
        private BigDecimal roundingmultiple;
        /**
         * Same exact-decimal rule as roundingmultiple; arithmetic on it should stay in BigDecimal
         * to avoid binary rounding.
         */
        @Expose
        @SerializedName("AvailableBalance")
        private BigDecimal availablebalance;
        @Expose
        @SerializedName("AccountNumber")
        private String accountnumber;
        /**
         * The key starts lower-case, unlike its siblings; Gson matches names case-sensitively, so
         * a reply sending "IsMainAccount" would leave this false.
         */
        @Expose
        @SerializedName("isMainAccount")
        private boolean isMainAccount;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }

        public String getAccountiban() {
            return accountiban;
        }

        public void setAccountiban(String accountiban) {
            this.accountiban = accountiban;
        }

        public boolean getIsenabled() {
            return isenabled;
        }

        public void setIsenabled(boolean isenabled) {
            this.isenabled = isenabled;
        }

        public BigDecimal getRoundingmultiple() {
            return roundingmultiple;
        }

        public void setRoundingmultiple(BigDecimal roundingmultiple) {
            this.roundingmultiple = roundingmultiple;
        }

        public BigDecimal getAvailablebalance() {
            return availablebalance;
        }

        public void setAvailablebalance(BigDecimal availablebalance) {
            this.availablebalance = availablebalance;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public void setAccountnumber(String accountnumber) {
            this.accountnumber = accountnumber;
        }

        /**
         * Getter and setter follow the boolean bean pattern, so bean-based tools see the property
         * as "mainAccount", not "isMainAccount".
         */
        public boolean isMainAccount() {
            return isMainAccount;
        }

        public void setMainAccount(boolean mainAccount) {
            isMainAccount = mainAccount;
        }
    }

    /**
     * Details of the round-up account plus the candidate accounts it can be linked to;
     * Serializable like its list elements, so the whole object can be written with Java
     * serialization.
     */
    public static class Roundupaccountdetails implements Serializable {

        @Expose
        @SerializedName("AccountRoundUpIban")
        private String accountroundupiban;
        @Expose
        @SerializedName("RoundingMultiple")
        private BigDecimal roundingmultiple;
        /**
         * Held as a String here, while AvailableAccounts maps the same key to BigDecimal; Gson's
         * String adapter accepts a JSON number and keeps its text, so parse it with new BigDecimal
         * before any arithmetic.
         */
        @Expose
        @SerializedName("AvailableBalance")
        private String availablebalance;
        @Expose
        @SerializedName("Currency")
        private String currency;
        /**
         * Null when the key is missing, not an empty list; loop over it only after a null check.
         */
        @Expose
        @SerializedName("AvailableAccounts")
        private List<AvailableAccounts> availableaccounts;
        /**
         * This flag sits inside the details object and is separate from the envelope success value
         * passed to the outer constructor; a missing key reads as false.
         */
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("AccountRoundUpName")
        private String accountroundupname;
        @Expose
        @SerializedName("AccountRoundUpNumber")
        private String accountroundupnumber;
        /**
         * False when the key is missing, so absence is indistinguishable from an explicit false.
         */
        @Expose
        @SerializedName("HasAccount")
        private boolean hasaccount;

        public List<AvailableAccounts> getAvailableaccounts() {
            return availableaccounts;
        }

        public void setAvailableaccounts(List<AvailableAccounts> availableaccounts) {
            this.availableaccounts = availableaccounts;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getAvailablebalance() {
            return availablebalance;
        }

        public void setAvailablebalance(String availablebalance) {
            this.availablebalance = availablebalance;
        }

        public BigDecimal getRoundingmultiple() {
            return roundingmultiple;
        }

        public void setRoundingmultiple(BigDecimal roundingmultiple) {
            this.roundingmultiple = roundingmultiple;
        }

        public String getAccountroundupiban() {
            return accountroundupiban;
        }

        public void setAccountroundupiban(String accountroundupiban) {
            this.accountroundupiban = accountroundupiban;
        }

        public String getAccountroundupname() {
            return accountroundupname;
        }

        public void setAccountroundupname(String accountroundupname) {
            this.accountroundupname = accountroundupname;
        }

        public String getAccountroundupnumber() {
            return accountroundupnumber;
        }

        public void setAccountroundupnumber(String accountroundupnumber) {
            this.accountroundupnumber = accountroundupnumber;
        }

        public boolean getHasaccount() {
            return hasaccount;
        }

        public void setHasaccount(boolean hasaccount) {
            this.hasaccount = hasaccount;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Payload under "Result"; each reference field may be null when its key is absent from the
     * reply.
     */
    public static class Result {

        /**
         * Exact decimal fee; null, not zero, when the reply omits it.
         */
        @Expose
        @SerializedName("Fee")
        private BigDecimal fee;
        @Expose
        @SerializedName("RoundUPAccountDetails")
        private Roundupaccountdetails roundupaccountdetails;
        /**
         * The element type comes from RoundUpGetAccountResponse rather than the nested
         * Availableroundingmultiples below, so changing that other class changes how this list is
         * parsed.
         */
        @Expose
        @SerializedName("AvailableRoundingMultiples")
        private List<RoundUpGetAccountResponse.AvailableRoundingMultiples> availableroundingmultiples;
        @SerializedName("Resources")
        private List<GenericItemsTableNameResponse.GenericItemsEntity> resources;

        public List<RoundUpGetAccountResponse.AvailableRoundingMultiples> getAvailableroundingmultiples() {
            return availableroundingmultiples;
        }

        public void setAvailableroundingmultiples(List<RoundUpGetAccountResponse.AvailableRoundingMultiples> availableroundingmultiples) {
            this.availableroundingmultiples = availableroundingmultiples;
        }

        public BigDecimal getFee() {
            return fee;
        }

        public void setFee(BigDecimal fee) {
            this.fee = fee;
        }

        public Roundupaccountdetails getRoundupaccountdetails() {
            return roundupaccountdetails;
        }

        public void setRoundupaccountdetails(Roundupaccountdetails roundupaccountdetails) {
            this.roundupaccountdetails = roundupaccountdetails;
        }

        public List<GenericItemsTableNameResponse.GenericItemsEntity> getResources() {
            return resources;
        }

        public void setResources(List<GenericItemsTableNameResponse.GenericItemsEntity> resources) {
            this.resources = resources;
        }
    }

    /**
     * Flat description of one table entry; every field, including Value, is kept as raw text.
     */
    public static class Availableroundingmultiples {

        @Expose
        @SerializedName("Display")
        private String display;
        @Expose
        @SerializedName("Description")
        private String description;
        @Expose
        @SerializedName("Language")
        private String language;
        @Expose
        @SerializedName("EntityId")
        private String entityid;
        /**
         * A String, so numeric meaning needs parsing: "1" and "1.00" differ as strings though they
         * are equal numbers.
         */
        @Expose
        @SerializedName("Value")
        private String value;
        @Expose
        @SerializedName("TableName")
        private String tablename;
        @Expose
        @SerializedName("ParentTableValue")
        private String parenttablevalue;
        @Expose
        @SerializedName("TableDescription")
        private String tabledescription;
        @Expose
        @SerializedName("ParentTableName")
        private String parenttablename;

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
}
