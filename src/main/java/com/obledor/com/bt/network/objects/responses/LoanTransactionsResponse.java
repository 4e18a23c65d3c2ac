/*
 * Models the JSON reply that lists transactions for a loan account, read and written by Gson
 * through the keys named in @SerializedName. The reply's "Result" object becomes a Result holding
 * one page of AccountTransactions plus Index, Count and HasMorePages. Each AccountTransactions
 * keeps its amounts as BigDecimal and its dates as raw strings, and carries one Detailslink and a
 * list of ExtendedProperties entries. All four nested types are static and implement Serializable.
 * No method here computes anything: every getter and setter reads or writes exactly one field.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LoanTransactionsResponse extends ResponseObject implements Serializable {

    /**
     * Passes the eight envelope values to ResponseObject unchanged and then stores result. Gson's
     * default reflective parsing fills the fields straight from the JSON keys, because the class
     * has no no-argument constructor to call. Any check added here would therefore not run for
     * parsed replies.
     */
    public LoanTransactionsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String logErrorId, String logId, ProgressObj progressObj, Boolean success, String userExtraInfo, Result result) {
        super(errorObj, apiMessages, metaInfoObj, logErrorId, logId, progressObj, success, userExtraInfo);
        this.result = result;
    }

    @Expose
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return this.result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Link data attached to one transaction. The HasLink flag and Url are stored independently, so
     * a true flag does not guarantee a non-null url. Because haslink is a primitive, an absent
     * "HasLink" key leaves it false.
     */
    public static class Detailslink implements Serializable {

        public Detailslink(String url, boolean haslink, String description) {
            this.url = url;
            this.haslink = haslink;
            this.description = description;
        }

        /**
         * Kept as the exact string received; nothing here parses or validates it as a URL.
         */
        @Expose
        @SerializedName("Url")
        private String url;
        @Expose
        @SerializedName("HasLink")
        private boolean haslink;
        @Expose
        @SerializedName("Description")
        private String description;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean getHaslink() {
            return this.haslink;
        }

        public void setHaslink(boolean haslink) {
            this.haslink = haslink;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One extra name/value entry for a transaction. Value is kept as a String whatever DataType
     * holds; no conversion happens here, so a caller that needs a number or a date must convert
     * it.
     */
    public static class ExtendedProperties implements Serializable {

        public ExtendedProperties(String value, String datatype, String defaultname, String id) {
            this.value = value;
            this.datatype = datatype;
            this.defaultname = defaultname;
            this.id = id;
        }

        /**
         * Always text, even when the server sends a JSON number here. Gson's String reading
         * accepts a number token and stores its text, so 12.5 becomes "12.5".
         */
        @Expose
        @SerializedName("Value")
        private String value;
        @Expose
        @SerializedName("DataType")
        private String datatype;
        @Expose
        @SerializedName("DefaultName")
        private String defaultname;
        /**
         * ID is a String, so a numeric identifier keeps any leading zeros exactly as sent.
         */
        @Expose
        @SerializedName("ID")
        private String id;

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDatatype() {
            return this.datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getDefaultname() {
            return this.defaultname;
        }

        public void setDefaultname(String defaultname) {
            this.defaultname = defaultname;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One transaction row of the page. Amounts use BigDecimal so decimal values keep their exact
     * scale. Identifiers, currency and dates stay as strings. No field is derived from another.
     */
    public static class AccountTransactions implements Serializable {

        /**
         * Takes the fifteen fields in their declaration order. The four BigDecimal arguments
         * (balance, debitvalue, creditvalue, value) are adjacent and share a type, as are
         * valuedatetime and datetime, so swapping two of them still compiles and silently stores
         * wrong values.
         */
        public AccountTransactions(List<ExtendedProperties> extendedproperties, Detailslink detailslink, String inputbranchid, String accounttransactiontypeid, String imagecommand, String currency, BigDecimal balance, BigDecimal debitvalue, BigDecimal creditvalue, BigDecimal value, String description, String valuedatetime, String datetime, String accounttransactionid, String transactionalaccountnumber) {
            this.extendedproperties = extendedproperties;
            this.detailslink = detailslink;
            this.inputbranchid = inputbranchid;
            this.accounttransactiontypeid = accounttransactiontypeid;
            this.imagecommand = imagecommand;
            this.currency = currency;
            this.balance = balance;
            this.debitvalue = debitvalue;
            this.creditvalue = creditvalue;
            this.value = value;
            this.description = description;
            this.valuedatetime = valuedatetime;
            this.datetime = datetime;
            this.accounttransactionid = accounttransactionid;
            this.transactionalaccountnumber = transactionalaccountnumber;
        }

        /**
         * Null when the key is absent and an empty list when the JSON array is empty; code that
         * iterates it should handle both.
         */
        @Expose
        @SerializedName("ExtendedProperties")
        private List<ExtendedProperties> extendedproperties;
        @Expose
        @SerializedName("DetailsLink")
        private Detailslink detailslink;
        /**
         * Kept as a String; nothing here looks it up or converts it.
         */
        @Expose
        @SerializedName("InputBranchId")
        private String inputbranchid;
        @Expose
        @SerializedName("AccountTransactionTypeId")
        private String accounttransactiontypeid;
        /**
         * Stored as received; nothing in this class acts on it.
         */
        @Expose
        @SerializedName("ImageCommand")
        private String imagecommand;
        /**
         * Plain string, not a java.util.Currency, so an unknown code is accepted without error.
         */
        @Expose
        @SerializedName("Currency")
        private String currency;
        /**
         * Balance, DebitValue, CreditValue and Value keep their fractional part, such as 12.5, and
         * a missing key reads as null.
         */
        @Expose
        @SerializedName("Balance")
        private BigDecimal balance;
        /**
         * DebitValue, CreditValue, Value and Balance are separate keys, and no code here derives
         * one from the others. For example, a debit of 12.50 with a credit of 0 is stored exactly
         * as received, and Value is not recomputed from them.
         */
        @Expose
        @SerializedName("DebitValue")
        private BigDecimal debitvalue;
        @Expose
        @SerializedName("CreditValue")
        private BigDecimal creditvalue;
        @Expose
        @SerializedName("Value")
        private BigDecimal value;
        @Expose
        @SerializedName("Description")
        private String description;
        /**
         * ValueDateTime and DateTime are the raw JSON strings, with no parsing or time zone
         * handling, so their format is whatever the server sends.
         */
        @Expose
        @SerializedName("ValueDateTime")
        private String valuedatetime;
        @Expose
        @SerializedName("DateTime")
        private String datetime;
        /**
         * A String, so it is compared by text, not by number: "010" and "10" differ.
         */
        @Expose
        @SerializedName("AccountTransactionId")
        private String accounttransactionid;
        /**
         * Stored unmasked exactly as received; anything that logs or displays it sees the full
         * text.
         */
        @Expose
        @SerializedName("TransactionalAccountNumber")
        private String transactionalaccountnumber;

        public List<ExtendedProperties> getExtendedproperties() {
            return this.extendedproperties;
        }

        public void setExtendedproperties(List<ExtendedProperties> extendedproperties) {
            this.extendedproperties = extendedproperties;
        }

        public Detailslink getDetailslink() {
            return this.detailslink;
        }

        public void setDetailslink(Detailslink detailslink) {
            this.detailslink = detailslink;
        }

        public String getInputbranchid() {
            return this.inputbranchid;
        }

        public void setInputbranchid(String inputbranchid) {
            this.inputbranchid = inputbranchid;
        }

        public String getAccounttransactiontypeid() {
            return this.accounttransactiontypeid;
        }

        public void setAccounttransactiontypeid(String accounttransactiontypeid) {
            this.accounttransactiontypeid = accounttransactiontypeid;
        }

        public String getImagecommand() {
            return this.imagecommand;
        }

        public void setImagecommand(String imagecommand) {
            this.imagecommand = imagecommand;
        }

        public String getCurrency() {
            return this.currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public BigDecimal getBalance() {
            return this.balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getDebitvalue() {
            return this.debitvalue;
        }

        public void setDebitvalue(BigDecimal debitvalue) {
            this.debitvalue = debitvalue;
        }

        public BigDecimal getCreditvalue() {
            return this.creditvalue;
        }

        public void setCreditvalue(BigDecimal creditvalue) {
            this.creditvalue = creditvalue;
        }

        public BigDecimal getValue() {
            return this.value;
        }

        public void setValue(BigDecimal value) {
            this.value = value;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValuedatetime() {
            return this.valuedatetime;
        }

        public void setValuedatetime(String valuedatetime) {
            this.valuedatetime = valuedatetime;
        }

        public String getDatetime() {
            return this.datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getAccounttransactionid() {
            return this.accounttransactionid;
        }

        public void setAccounttransactionid(String accounttransactionid) {
            this.accounttransactionid = accounttransactionid;
        }

        public String getTransactionalaccountnumber() {
            return this.transactionalaccountnumber;
        }

        public void setTransactionalaccountnumber(String transactionalaccountnumber) {
            this.transactionalaccountnumber = transactionalaccountnumber;
        }
    }

    /**
     * One page of the transaction list. Count and HasMorePages are stored beside the list and are
     * not computed from it.
     */
    public static class Result implements Serializable {

        /**
         * Stores all four values without checks. Nothing ties count to the size of
         * accounttransactions, so the two can disagree.
         */
        public Result(List<AccountTransactions> accounttransactions, String index, int count, boolean hasmorepages) {
            this.accounttransactions = accounttransactions;
            this.index = index;
            this.count = count;
            this.hasmorepages = hasmorepages;
        }

        @Expose
        @SerializedName("AccountTransactions")
        private List<AccountTransactions> accounttransactions;
        /**
         * Index is a String, not a number; nothing here parses it or advances it.
         */
        @Expose
        @SerializedName("Index")
        private String index;
        /**
         * Primitive int: an absent key yields 0, and a JSON number outside the int range makes
         * Gson parsing fail instead of being clamped.
         */
        @Expose
        @SerializedName("Count")
        private int count;
        /**
         * Primitive boolean, so an absent key reads false. That cannot be told apart from an
         * explicit false marking the last page.
         */
        @Expose
        @SerializedName("HasMorePages")
        private boolean hasmorepages;

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * holder of this Result.
         */
        public List<AccountTransactions> getAccounttransactions() {
            return this.accounttransactions;
        }

        public void setAccounttransactions(List<AccountTransactions> accounttransactions) {
            this.accounttransactions = accounttransactions;
        }

        public String getIndex() {
            return this.index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getCount() {
            return this.count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean getHasmorepages() {
            return this.hasmorepages;
        }

        public void setHasmorepages(boolean hasmorepages) {
            this.hasmorepages = hasmorepages;
        }
    }
}
